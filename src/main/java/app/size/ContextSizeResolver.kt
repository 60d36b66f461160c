/*
 * Resolves a square size from the device display, using the larger of the pixel width and height
 * for both sides.
 */
package app.size

import android.content.Context
import kotlin.math.max

internal class ContextSizeResolver(
    private val context: Context,
) : SizeResolver {

    /**
     * Equality and hash depend only on the context, so two resolvers for the same context compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Example: a 1080x2400 display gives 2400 for both sides.
        val size = PixelSize(max(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(size,size)
    }
}
