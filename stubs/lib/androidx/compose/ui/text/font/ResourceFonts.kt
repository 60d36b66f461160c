/*
 * Stand-in for Android Compose's Font(resId, weight) (androidx.compose.ui.text.font, the resource
 * font), which Compose desktop cannot load: it returns a desktop Font made from the bytes of the
 * classpath resource font/<resId>.ttf. The app's font files are missing, so those resources
 * (stubs/lib/font/) are copies of DejaVu Sans: the regular face for the normal and medium
 * weights, the bold face for semibold and bold.
 */
@file:JvmName("ResourceFonts")

package androidx.compose.ui.text.font

/** A font resource by its raw id (type font, 0x7f09xxxx), as Android's Font(resId, weight). */
fun Font(resId: Int, weight: FontWeight): Font {
    val path = "font/$resId.ttf"
    val bytes = FontResources::class.java.classLoader.getResourceAsStream(path)?.use { it.readBytes() }
        ?: throw IllegalArgumentException("font resource $resId: no $path on the classpath")
    return androidx.compose.ui.text.platform.Font(identity = path, data = bytes, weight = weight)
}

/** Names the class loader that holds the font resources (the one that loaded this file). */
private object FontResources
