/*
 * Shows the payout accounts loaded by the block view model (with a bank or UPI form when there is
 * none, HostScreenLambda kind 10), followed by a PAN text field that writes straight into `panState`.
 */
package app.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.screens.BlockViewModel
import app.screens.AppComponents.FormTextField
import app.screens.LoadStateLists
import app.screens.HostScreenLambda

class PanFieldScreen(
    val holder: BlockViewModel, val panState: MutableState<String>, val isPanValid: Boolean,
    val methodState: MutableState<String>, val accountNumberState: MutableState<String>,
    val ifscState: MutableState<String>, val upiIdState: MutableState<String>
) {
    @Composable
    fun Screen() {
        LoadStateLists.LoadedList(holder) {
            HostScreenLambda(methodState, accountNumberState, ifscState, upiIdState, 10).invoke(it, currentComposer, 0)
        }
        val value = panState.value
        // The setter lambda is keyed on `panState`, so it is recreated only if a different state
        // object is passed in.
        val onChange = remember(panState) { { it: String -> panState.value = it } }
        // The error appears only when the PAN is exactly 10 characters and invalid. "ABC" shows
        // nothing while typing, and a 10-character value that fails validation shows "Enter a
        // valid PAN".
        FormTextField(
            value,
            onValueChange = onChange, "PAN", placeholder = "ABCPS1234K",
            helperText = "Needed for TDS. Without PAN, TDS is deducted at 20%.",
            error = if (panState.value.length == 10 && !isPanValid) "Enter a valid PAN" else null
        )
    }
}
