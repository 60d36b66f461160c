/*
 * Handles the whole withdrawal for a host.
 */
package app.host

import android.content.Context
import app.auth.SignInCancelledException
import app.network.apiCall
import app.screens.SnackState

/**
 * Gets a step-up token for the host, requests a payout of [amount], then
 * reports it and calls [onDone].
 */
internal suspend fun withdrawFunds(
    context: Context,
    notifier: SnackState,
    onDone: () -> Unit,
    amount: Long,
) {
    // Without an activity it returns before any token or payout request.
    val activity = findActivity(context) ?: return
    val stepUpToken = try {
        activity.requestStepUpToken()
    } catch (_: SignInCancelledException) {
        return // No token: no withdrawal.
    }
    // The payout is requested only once a token was obtained. The message and onDone follow only
    // after this call returns.
    apiCall { it.requestPayout(amount, stepUpToken) }
    notifier.showMessage("Withdrawal requested")
    onDone()
}
