/*
 * Declines the call through the API, passing false in CallDecline, then clears the call from the
 * call manager.
 */
package app.call

import app.network.apiCall
import com.valvofen.core.api.CallDecline
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.declineCallCoroutine(callManager: CallManager, callId: String) {
    // A failed decline is ignored; the call is cleared either way
    runCatching {
        apiCall { it.postCallsByCallIdDecline(CallDecline(false), callId) }
    }
    callManager.reset()
}
