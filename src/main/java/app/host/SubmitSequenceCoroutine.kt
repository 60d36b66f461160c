/*
 * Runs the submit steps in order: the payout account unless skipFirst is set, then the PAN update,
 * then onComplete.
 */
package app.host

import androidx.compose.runtime.MutableState
import app.network.withApi

private suspend fun runSubmitSequence(
    skipFirst: Boolean,
    onComplete: () -> Unit,
    accountType: MutableState<String>,
    bankName: MutableState<String>,
    accountNumber: MutableState<String>,
    upiId: MutableState<String>,
    panField: MutableState<String>,
) {
    if (!skipFirst) {
        // Each withApi call is awaited before the next step starts.
        withApi { api -> api.submitPayoutAccount(accountType, bankName, accountNumber, upiId) }
    }
    withApi { api -> api.updatePan(panField) }
    onComplete()
}
