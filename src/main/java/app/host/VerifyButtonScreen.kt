/*
 * Draws the "Verify & continue" button for the bank and PAN form. It derives the button's enabled
 * and loading flags from the inputs and hands the click to a `VerifySubmitAction` built from the
 * form states.
 */
package app.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.screens.AppComponents.ActionButton
import app.screens.SnackState

class VerifyButtonScreen(
    val isEnabled: Boolean, val hasInput: Boolean, val submitState: SnackState, val isPanValid: Boolean,
    val nameState: MutableState<String>, val accountState: MutableState<String>,
    val ifscState: MutableState<String>, val bankState: MutableState<String>,
    val panState: MutableState<String>, val onSubmit: () -> Unit
) {
    @Composable
    fun Screen() {
        // Both flags must hold; `isPanValid` does not affect whether the button is enabled.
        val enabled = isEnabled && hasInput
        val loading = submitState.isVisible()
        // Every value the action captures is a key, so a change to any of them rebuilds the click
        // handler instead of leaving it with stale values.
        val onClick = remember(
            submitState, isPanValid, nameState, accountState, ifscState, bankState, panState, onSubmit
        ) {
            VerifySubmitAction(submitState, isPanValid, onSubmit, nameState, accountState, ifscState, bankState, panState)
        }
        ActionButton(
            "Verify & continue",
            onClick = onClick,
            enabled = enabled,
            loading = loading
        )
    }
}
