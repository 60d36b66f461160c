// The rest of the copied image-loader size package that Size, ContextSizeResolver and ImageUtils use: dimensions, scale and the size resolver.
package app.size

/**
 * One side of a [Size]: a pixel count or the original size.
 */
sealed class Dimension

/**
 * A dimension of [px] pixels, which must be positive.
 */
data class PixelSize(val px: Int) : Dimension() {
    init {
        require(px > 0) { "px must be > 0." }
    }
}

/**
 * The original dimension of the image.
 */
object Original : Dimension() {
    override fun toString(): String = "Original"
}

/**
 * How an image fits its target: fill it, cropping, or fit inside it.
 */
enum class Scale {
    FILL,
    FIT,
}

/**
 * Resolves the [Size] an image is loaded at.
 */
fun interface SizeResolver {
    suspend fun size(): Size
}
