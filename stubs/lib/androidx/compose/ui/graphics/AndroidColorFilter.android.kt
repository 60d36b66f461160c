// Stand-in for Compose's Android-only ColorFilter.asAndroidColorFilter (Compose desktop has no android.graphics interop).
package androidx.compose.ui.graphics

/**
 * Creates the android.graphics color filter that does what this Compose color filter does.
 */
fun ColorFilter.asAndroidColorFilter(): android.graphics.ColorFilter = when (this) {
    is BlendModeColorFilter -> android.graphics.BlendModeColorFilter(
        color.toArgb(),
        // Both enums use the same names: SrcIn is SRC_IN, ColorDodge is COLOR_DODGE.
        android.graphics.BlendMode.valueOf(
            blendMode.toString().replace(Regex("(?<=.)([A-Z])"), "_$1").uppercase()
        )
    )
    is LightingColorFilter -> android.graphics.LightingColorFilter(multiply.toArgb(), add.toArgb())
    is ColorMatrixColorFilter -> android.graphics.ColorMatrixColorFilter(copyColorMatrix().values)
    else -> throw IllegalArgumentException("Unsupported color filter: $this")
}
