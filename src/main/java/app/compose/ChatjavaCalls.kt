/*
 * Calls from the chat pages into the kit with composable lambdas that compiled-form Java made at
 * class load (ComposableToken singletons in the app.chat holders).
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.host.ComposableToken

/** app.ui.SettingsRow with a leading icon held by a ComposableToken (e.g. ModerationComposables.download). */
@Composable
fun SettingsRow(title: String, subtitle: String?, leading: ComposableToken, onClick: () -> Unit) {
    app.ui.SettingsRow(title, subtitle, { leading(currentComposer, 0) }, onClick = onClick)
}
