/*
 * Runs PostLeftEvent through apiCall, ignoring both the returned Call and any failure.
 */
package app.call

import app.network.apiCall

suspend fun reportCallLeft(controller: CallManager, callId: String) {
    runCatching { apiCall(PostLeftEvent(controller, callId)) }
}
