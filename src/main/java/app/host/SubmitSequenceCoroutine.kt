/*
 * Runs the submit steps in order: the payout account unless skipFirst is set, then the PAN update,
 * then onComplete.
 */
package app.host

import androidx.compose.runtime.MutableState
import app.network.apiCall

private suspend fun runSubmitSequence(
    skipFirst: Boolean,
    onComplete: () -> Unit,
    accountType: MutableState<String>,
    ifsc: MutableState<String>,
    accountNumber: MutableState<String>,
    upiId: MutableState<String>,
    panField: MutableState<String>,
) {
    if (!skipFirst) {
        // Each apiCall call is awaited before the next step starts.
        apiCall { api -> api.submitPayoutAccount(accountType, ifsc, accountNumber, upiId) }
    }
    apiCall { api -> api.updatePan(panField) }
    onComplete()
}

/** The submit sequence as a suspend action, the form ContentLaunchAction starts through SnackState.show. */
class SubmitSequenceCoroutine(
    private val skipFirst: Boolean,
    private val onComplete: () -> Unit,
    private val accountType: MutableState<String>,
    private val ifsc: MutableState<String>,
    private val accountNumber: MutableState<String>,
    private val upiId: MutableState<String>,
    private val panField: MutableState<String>,
) : suspend () -> Unit {
    override suspend fun invoke() =
        runSubmitSequence(skipFirst, onComplete, accountType, ifsc, accountNumber, upiId, panField)
}
