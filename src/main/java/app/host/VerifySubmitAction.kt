// The "Verify & continue" click of the bank/PAN form: saves the bank account and a valid PAN, then moves on.
package app.host

import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.screens.SnackState
import com.valvofen.core.api.PayoutAccountCreate

/** Runs through [submitState]: the bank account is added, the PAN saved when [isPanValid], then [onSubmit]. */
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
            apiCall {
                it.postHostPayoutAccounts(
                    PayoutAccountCreate(
                        accountType = "BANK",
                        accountNumber = accountState.value.trim(),
                        ifsc = ifscState.value.trim(),
                        bankName = bankState.value.trim().ifEmpty { null },
                    ),
                )
            }
            if (isPanValid) apiCall { it.updatePan(panState) }
            onSubmit()
        }
    }
}
