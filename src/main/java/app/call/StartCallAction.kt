/*
 * Runs PostLeftEventCoroutine through callApi, ignoring both the returned Call and any failure.
 */
package app.call

import com.valvofen.core.api.Call
import network.CloseablesKt

suspend fun startCallAction(controller: CallManager, callId: String) {
    runCatching { CloseablesKt.callApi(PostLeftEventCoroutine(controller, callId)) as Call }
}
