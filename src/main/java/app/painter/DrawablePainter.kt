/*
 * Adapts an Android Drawable into a Compose Painter that follows the composition lifecycle. When
 * it is remembered, it installs a DrawableCallback, makes the drawable visible and starts it if it
 * animates. When it is forgotten or abandoned, it undoes those steps in reverse. The callback
 * writes invalidateTick and intrinsicSizeState, which onDraw and intrinsicSize read, so Compose
 * redraws and remeasures when they change. Alpha, color filter and layout direction are applied
 * straight to the drawable, and each apply call returns true to claim the effect.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.Bitmap
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import java.awt.image.BufferedImage
import kotlin.math.roundToInt

internal class DrawablePainter(internal val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Counter that DrawableCallback increments on every invalidation. onDraw reads it only so that
     * each change forces a redraw.
     */
    internal val invalidateTick = mutableStateOf(0)
    internal val intrinsicSizeState = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )
    /**
     * Held as a field because Drawable keeps its callback only through a weak reference. Lazy
     * creation defers it to the first onRemembered.
     */
    private val callbackHolder = lazy { DrawableCallback(this) }

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Initial bounds match the intrinsic size; onDraw resets them to the draw area on
            // every frame.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        val callback = callbackHolder.value
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Example: alpha 0.5 gives 127.5, which rounds to 128. coerceIn keeps out-of-range alphas
        // inside 0..255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    /**
     * Forgetting and abandoning need the same teardown, so both go through onAbandoned.
     */
    override fun onForgotten() = onAbandoned()
    override fun onAbandoned() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        // Detaching last means no callbacks arrive after the painter leaves composition.
        drawable.callback = null
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
        return true
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    override fun DrawScope.onDraw() = drawIntoCanvas { canvas ->
        // Reading the tick redraws whenever the drawable invalidates itself.
        invalidateTick.value
        // Bounds follow the current draw size, rounded; for example, 100.4 by 50.6 becomes 100 by
        // 51.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        // Compose desktop draws with Skia, not android.graphics, so the drawable draws into an
        // Android bitmap of the draw size, which is then drawn into the Compose canvas.
        val bitmap = Bitmap.createBitmap(
            size.width.roundToInt().coerceAtLeast(1),
            size.height.roundToInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvasNative = android.graphics.Canvas(bitmap)
        // withSave restores the canvas state after the drawable draws, so any transform it applies
        // stays local.
        canvas.withSave {
            drawable.draw(canvasNative)
            canvas.drawImage(bitmap.toImageBitmap(), Offset.Zero, Paint())
        }
    }
}

/**
 * Copies an Android bitmap's pixels into a Compose image bitmap.
 */
private fun Bitmap.toImageBitmap(): ImageBitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    image.setRGB(0, 0, width, height, pixels, 0, width)
    return image.toComposeImageBitmap()
}
