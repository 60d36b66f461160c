/*
 * Cancels the call through the API, then ends it in the call manager with the returned call, or with
 * null on any failure.
 */
package app.call

import app.network.apiCall
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.cancelCallCoroutine(callManager: CallManager, callId: String) {
    val ex = runCatching {
        apiCall { it.postCallsByCallIdCancel(callId) }
    }
    ex.onSuccess { c -> callManager.endCall(c) }
    ex.exceptionOrNull()?.let {
        callManager.endCall(null)
    }
}
