/*
 * Accepts a call through the API and passes the response to the call manager's applyCallStart.
 */
package app.call

import app.network.apiCall
import app.upload.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.acceptCallCoroutine(callManager: CallManager, callId: String) {
    try {
        val start = apiCall { it.postCallsByCallIdAccept(callId) }
        callManager.applyCallStart(start)
    } catch (e: Exception) {
        callManager.state.update {
            it.copy(
                error = if (e is ApiException) e.message else "Something went wrong. Please try again.",
                busy = false,
            )
        }
        callManager.endCall(null)
    }
}
