/*
 * Deletes a payout account through one of two call objects chosen by kind, then asks the
 * controller to refresh once apiCall returns.
 */
package app.host

import app.screens.BlockViewModel
import com.valvofen.core.api.PayoutAccount
import app.network.apiCall

class PayoutAccountDeleteAction(
    val controller: BlockViewModel,
    val account: PayoutAccount,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> apiCall(PrimaryPayoutAccountSetter(account))
            else -> apiCall(PayoutAccountDeleteCall(account))
        }
        controller.launch(refresh = true)
    }
}
