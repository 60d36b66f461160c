/*
 * Holds one drawable tag item with its source, kind, optional extras, optional label and selected
 * and enabled flags, and gives it value equality: two items are equal only when every one of these
 * fields matches.
 */
package app.ui.tags

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.ImageResult

class DrawableItem(
    val drawable: Drawable,
    override val request: ImageRequest,
    val kind: DataSource,
    val extras: MemoryCache.Key?,
    val label: String?,
    val selected: Boolean,
    val enabled: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableItem &&
            drawable == other.drawable &&
            request == other.request &&
            kind == other.kind &&
            extras == other.extras &&
            label == other.label &&
            selected == other.selected &&
            enabled == other.enabled
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal items always hash alike;
     * a null extras or label adds 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + (extras?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
