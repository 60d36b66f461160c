/*
 * Draws subclass content into a DrawScope at a requested size and applies alpha and a color
 * filter. The subclass can apply them itself; otherwise they go through an offscreen layer. draw
 * caches the last alpha, filter and layout direction, so the subclass hooks run only when a value
 * changes. It then shrinks the draw area to the requested size and calls onDraw, inside saveLayer
 * when a layer is needed. Afterwards it reverses the inset.
 */
package app.paint

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Intermediary class for painting into a [DrawScope]
 */
abstract class Painter {

    /**
     * This paint is shared by the alpha and color filter paths and serves as the layer paint. It
     * stays null until a layer is first needed.
     */
    private var paint: Paint? = null
    /**
     * Set when the subclass refused the last alpha or filter change, so onDraw must run inside a
     * saveLayer.
     */
    private var useLayer = false
    /**
     * Starts at 1, so a first draw at full opacity never calls applyAlpha.
     */
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    /**
     * Draw the contents of the painter within the provided bounds
     * @param size: Size to render the painter content
     * @param alpha: Which alpha to apply when rendered
     * @param colorFilter: Which color filter to apply when rendered
     */
    fun draw(drawScope: DrawScope, size: Size, alpha: Float, colorFilter: ColorFilter?) {
        val drawContext = drawScope.drawContext
        if (this.alpha != alpha) {
            // Attempt to apply the alpha, otherwise configure a layer paint to apply it
            if (!applyAlpha(alpha)) {
                // Full opacity needs no layer, so any existing paint's alpha is reset and drawing
                // goes direct.
                if (alpha == 1.0f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    val targetPaint = paint ?: Paint().also {
                        paint = it
                    }
                    targetPaint.alpha = alpha
                    useLayer = true
                }
            }
            // Recorded whether the subclass or a layer handled it, so the same alpha on the next
            // frame skips this whole block.
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            // Apply the color filter configure a layer paint to apply it
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    val targetPaint = paint ?: Paint().also {
                        paint = it
                    }
                    targetPaint.colorFilter = colorFilter
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val currentLayoutDirection = drawScope.layoutDirection
        if (layoutDirection != currentLayoutDirection) {
            onLayoutDirectionChanged(currentLayoutDirection)
            layoutDirection = currentLayoutDirection
        }

        // Example: a 100x80 draw context and a 60x40 size give deltas of 40 and 40. Insetting the
        // right and bottom edges confines drawing to the top-left 60x40.
        val deltaX = drawContext.size.width - size.width
        val deltaY = drawContext.size.height - size.height
        drawContext.transform.inset(0f, 0f, deltaX, deltaY)

        try {
            // Zero alpha or an empty size draws nothing, but the finally block still undoes the
            // inset.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                if (useLayer) {
                    val layerRect = Rect(Offset.Zero, Size(size.width, size.height))
                    val canvas = drawContext.canvas
                    val layerPaint = paint ?: Paint().also {
                        paint = it
                    }
                    try {
                        // The layer bounds match the requested size at the origin, and restore in
                        // finally balances saveLayer even if onDraw throws.
                        canvas.saveLayer(layerRect, layerPaint)
                        onDraw(drawScope)
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            // Negative insets undo the earlier inset, so the caller's draw context comes back
            // unchanged.
            drawContext.transform.inset(
                -0f,
                -0f,
                -deltaX,
                -deltaY
            )
        }
    }

    /**
     * Override this to apply an alpha to this painter,
     * return true if the alpha was applied successfully, otherwise return false
     */
    protected abstract fun applyAlpha(alpha: Float): Boolean

    /**
     * Override this to apply the [colorFilter] to this painter,
     * return true is the colorFilter has been applied successfully, otherwise return false
     */
    protected abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * Return the intrinsic size of this [Painter].
     */
    abstract fun intrinsicSize(): Size

    /**
     * Callback to draw the contents of this [Painter] into the provided [DrawScope]
     *
     */
    protected abstract fun onDraw(drawScope: DrawScope)
}
