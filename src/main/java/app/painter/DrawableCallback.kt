/*
 * Routes a Drawable's callbacks to its DrawablePainter. Each invalidation bumps the painter's tick
 * state and refreshes its intrinsic size. Animation frames are posted to MAIN_HANDLER at the
 * requested uptime and removed from it again when unscheduled.
 */
package app.painter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

internal class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        // Bumping the counter changes state that onDraw reads, so Compose redraws the painter.
        painter.invalidateTick.value += 1
        val current = painter.drawable
        // The size is read again because an invalidating drawable may have changed its intrinsic
        // dimensions; a negative width or height gives Size.Unspecified.
        painter.intrinsicSizeState.value =
            if (current.intrinsicWidth >= 0 && current.intrinsicHeight >= 0) {
                Size(current.intrinsicWidth.toFloat(), current.intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
    }

    override fun scheduleDrawable(
        drawable: Drawable,
        what: Runnable,
        `when`: Long
    ) {
        MAIN_HANDLER.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(
        drawable: Drawable,
        what: Runnable
    ) {
        MAIN_HANDLER.removeCallbacks(what)
    }
}
