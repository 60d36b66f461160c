/*
 * Runs PostLeftEvent through apiCall, ignoring both the returned Call and any failure.
 */
package app.call

import com.valvofen.core.api.Call
import app.network.apiCall

suspend fun reportCallLeft(controller: CallManager, callId: String) {
    runCatching { apiCall(PostLeftEvent(controller, callId)) as Call }
}
