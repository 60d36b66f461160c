// The "Verify & continue" click of the bank/PAN form: saves the bank account and a valid PAN, then moves on.
package app.host

import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.screens.SnackState
import androidx.compose.runtime.mutableStateOf

/**
 * Runs through [submitState]: the bank account is added when its number is given
 * (submitPayoutAccount), the PAN saved when [isPanValid] (updatePan), then [onSubmit].
 */
internal class VerifySubmitAction(
    private val submitState: SnackState,
    private val isPanValid: Boolean,
    private val onSubmit: () -> Unit,
    private val nameState: MutableState<String>,
    private val accountState: MutableState<String>,
    private val ifscState: MutableState<String>,
    private val bankState: MutableState<String>,
    private val panState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        submitState.show {
            if (accountState.value.isNotBlank()) {
                apiCall { it.submitPayoutAccount(mutableStateOf("BANK"), ifscState, accountState, mutableStateOf("")) }
            }
            if (isPanValid) apiCall { it.updatePan(panState) }
            onSubmit()
        }
    }
}
