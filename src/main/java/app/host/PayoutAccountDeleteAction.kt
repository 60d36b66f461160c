/*
 * Deletes a payout account through one of two call objects chosen by kind, then asks the
 * controller to refresh once B_2.l returns.
 */
package app.host

import app.screens.BlockViewModel
import com.valvofen.core.api.PayoutAccount
import l5.B_2

class PayoutAccountDeleteAction(
    val controller: BlockViewModel,
    val account: PayoutAccount,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> B_2.l(PayoutAccountCall(account))
            else -> B_2.l(PayoutAccountDeleteCall(account))
        }
        controller.launch(refresh = true)
    }
}
