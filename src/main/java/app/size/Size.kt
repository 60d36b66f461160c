/*
 * Pairs a width and a height as a data class, so equality and copy cover both dimensions, and Zero
 * sets both to Original.
 */
package app.size

/**
 * A width and height pair of [Dimension] dimensions.
 */
public data class Size(
    public val width: Dimension,
    public val height: Dimension,
) {

    public companion object {

        /** A [Size] with both dimensions set to [Original]. */
        @JvmField
        public val Zero: Size = Size(
            width = Original,
            height = Original,
        )
    }

}
