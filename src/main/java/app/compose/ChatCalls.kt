/*
 * Entry points for the compiled-form Java in app.chat (restart lambdas such as SectionLambda) into
 * source composables, with the argument lists the Java calls use; and the chat pages' calls into
 * the kit with composable lambdas that compiled-form Java made at class load (ComposableToken
 * singletons in the app.chat holders).
 */
@file:JvmName("ChatCalls")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.chat.CallScreens
import app.chat.CallStateContent
import app.host.ComposableToken

/** app.ui.SettingsRow with a leading icon held by a ComposableToken (e.g. ModerationComposables.download). */
@Composable
fun SettingsRow(title: String, subtitle: String?, leading: ComposableToken, onClick: () -> Unit) {
    app.ui.SettingsRow(title, subtitle, { leading(currentComposer, 0) }, onClick = onClick)
}

/** CallScreens.CallStateContent(onEnded, onToggleMute, onToggleCamera, onHangUp) as SectionLambda calls it. */
fun CallStateContent(
    changed: Int,
    composer: Composer,
    onToggleMute: () -> Unit,
    onToggleCamera: () -> Unit,
    onHangUp: () -> Unit,
    onEnded: (String?) -> Unit,
) = composer.draw { CallScreens.CallStateContent(onEnded, onToggleMute, onToggleCamera, onHangUp) }
