/*
 * The home area's confirm dialog (log out), drawn from the compiled dialog pieces: the icon badges and texts of ActionBarContent through their ComposableToken
 * wrappers (ReelComposables), and the button labels of HostScreenContent.
 */
package app.host

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** An alert with [icon] over [title] and [text]; [confirm] runs [onConfirm], Cancel dismisses. */
@Composable
fun ConfirmDialog(
    icon: ComposableToken,
    title: ComposableToken?,
    titleText: String?,
    text: ComposableToken?,
    confirm: @Composable RowScope.() -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { icon.invoke(currentComposer, 0) },
        title = { if (title != null) title.invoke(currentComposer, 0) else Text(titleText.orEmpty()) },
        text = text?.let { t -> { t.invoke(currentComposer, 0) } },
        confirmButton = { TextButton(onClick = { onDismiss(); onConfirm() }, content = confirm) },
        dismissButton = { TextButton(onClick = onDismiss, content = HostScreenContent.cancelButton) },
    )
}

/** "Log out?"; Log out signs this device out. */
@Composable
fun LogOutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) =
    ConfirmDialog(ReelComposables.logOutIcon, ReelComposables.logOutTitle, null, null, HostScreenContent.logoutButton, onConfirm, onDismiss)
