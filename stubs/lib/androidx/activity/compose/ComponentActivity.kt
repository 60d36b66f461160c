/*
 * Stand-in for androidx.activity.compose.setContent: keeps the content on the activity for the
 * host to render (see androidx.activity.ComponentActivity in this folder), with the activity as
 * the content's LocalContext.
 */
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = { CompositionLocalProvider(LocalContext provides this) { content() } }
}
