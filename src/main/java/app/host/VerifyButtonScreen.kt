/*
 * Draws the "Verify & continue" button for the bank and PAN form. It derives the button's enabled
 * and loading flags from the inputs and hands the click to a `ContentLaunchAction` built from the
 * form states (the payout account unless one exists, then the PAN, then `onSubmit`).
 */
package app.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.screens.AppComponents.ActionButton
import app.screens.SnackState

class VerifyButtonScreen(
    val isEnabled: Boolean, val hasInput: Boolean, val submitState: SnackState, val hasAccount: Boolean,
    val methodState: MutableState<String>, val ifscState: MutableState<String>,
    val accountNumberState: MutableState<String>, val upiIdState: MutableState<String>,
    val panState: MutableState<String>, val onSubmit: () -> Unit
) {
    @Composable
    fun Screen() {
        // Both flags must hold; `hasAccount` does not affect whether the button is enabled.
        val enabled = isEnabled && hasInput
        val loading = submitState.isBusy()
        // Every value the action captures is a key, so a change to any of them rebuilds the click
        // handler instead of leaving it with stale values.
        val onClick = remember(
            submitState, hasAccount, methodState, ifscState, accountNumberState, upiIdState, panState, onSubmit
        ) {
            @Suppress("UNCHECKED_CAST")
            (ContentLaunchAction(submitState, hasAccount, onSubmit, methodState, ifscState, accountNumberState, upiIdState, panState) as () -> Unit)
        }
        ActionButton(
            "Verify & continue",
            onClick = onClick,
            enabled = enabled,
            loading = loading
        )
    }
}
