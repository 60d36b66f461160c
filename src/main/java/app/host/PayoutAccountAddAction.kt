/*
 * Creates a payout account from the form, then resets the inputs, refreshes and shows a
 * confirmation.
 */
package app.host

import androidx.compose.runtime.MutableState
import app.screens.BlockViewModel
import app.screens.SnackState
import app.network.apiCall

class PayoutAccountAddAction(
    val controller: BlockViewModel,
    val snack: SnackState,
    val accountType: MutableState<String>,
    val accountNumber: MutableState<String>,
    val ifsc: MutableState<String>,
    val upi: MutableState<String>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        apiCall(PayoutAccountCreateCall(accountType, accountNumber, ifsc, upi))
        // Clearing runs only after the create call returns. accountType is left as is, so the
        // chosen type carries over to the next entry.
        accountNumber.value = ""
        ifsc.value = ""
        upi.value = ""
        controller.launch(refresh = true)
        snack.showMessage("Added. We'll verify it in a moment.")
    }
}
