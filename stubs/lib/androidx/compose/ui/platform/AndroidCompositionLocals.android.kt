/*
 * Stand-in for Compose's Android composition locals (the desktop build has none): the Context
 * the content runs in, provided by setContent (androidx.activity.compose in this folder).
 */
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
