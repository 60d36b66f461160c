/*
 * Stand-in for Android Compose's Font(resId, weight) (androidx.compose.ui.text.font, the resource
 * font), which Compose desktop cannot load: it returns a desktop Font made from the bytes of the
 * app's font resource (src/main/res/font, compiled by aapt and loaded by Robolectric). Those fonts
 * are copies of DejaVu Sans: the regular face for the normal and medium weights, the bold face
 * for semibold and bold.
 */
@file:JvmName("ResourceFonts")

package androidx.compose.ui.text.font

import android.app.ActivityThread

/** A font resource by its raw id (type font, 0x7f09xxxx), as Android's Font(resId, weight). */
fun Font(resId: Int, weight: FontWeight): Font {
    val resources = ActivityThread.currentApplication()?.resources
        ?: throw IllegalStateException("font resource $resId: no application")
    val bytes = resources.openRawResource(resId).use { it.readBytes() }
    return androidx.compose.ui.text.platform.Font(identity = resources.getResourceName(resId), data = bytes, weight = weight)
}
