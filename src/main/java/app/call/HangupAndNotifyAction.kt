/*
 * Hangs up the call, then always ends it on the controller, passing null if the request failed.
 */
package app.call

import app.network.apiCall

suspend fun hangupAndNotifyAction(controller: CallManager, callId: String) {
    val call = runCatching { apiCall { hangupAction(it, callId) } }.getOrNull()
    controller.endCall(call)
}
