/*
 * Stand-in for Compose's AndroidView (the desktop build cannot host Android views): the view is
 * made with the content's Context and updated as on a device, and its place is laid out; the
 * view itself is not drawn (no Android renderer here). Its place's semantics hold the view
 * ([AndroidViewKey]), where the launcher reads what a WebView was given to show.
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

/** The view an AndroidView holds, in its place's semantics. */
val AndroidViewKey = SemanticsPropertyKey<View>("AndroidView")

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    SideEffect { update(view) }
    Box(modifier.semantics { this[AndroidViewKey] = view })
}
