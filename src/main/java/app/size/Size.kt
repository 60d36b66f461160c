/*
 * Pairs a width and a height as a data class, so equality and copy cover both dimensions, and Zero
 * sets both to Original.
 */
package app.size

import dimension.ComposeLayouts

/**
 * A width and height pair of [ComposeLayouts] dimensions.
 */
public data class Size(
    public val width: ComposeLayouts,
    public val height: ComposeLayouts,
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
