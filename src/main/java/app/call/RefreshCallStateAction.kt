/*
 * After a 1.5 second wait, refetches the call and stores it in the controller's state, skipping
 * the update if the fetch fails.
 */
package app.call

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.network.apiCall

suspend fun refreshCallStateAction(controller: CallManager, callId: String) {
    delay(1500L)
    // Any failure becomes null, so the state is left untouched.
    val call = runCatching { apiCall { fetchCallAction(it, callId) } }.getOrNull()
    if (call != null) {
        // Only replace the call object when the state still belongs to this call
        controller.state.update { if (it.callId == callId) it.copy(call = call) else it }
    }
}
