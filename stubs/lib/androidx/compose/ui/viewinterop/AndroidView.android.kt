/*
 * Stand-in for Compose's AndroidView (the desktop build cannot host Android views): the view is
 * made with the content's Context and updated as on a device, and its place is laid out; the
 * view itself is not drawn (no Android renderer here).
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

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    SideEffect { update(view) }
    Box(modifier)
}
