/*
 * Cancels the call through the API, then ends it in the view model with the returned call, or with
 * null on any failure.
 */
package app.call

import app.network.apiCall
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadCallCoroutine(viewModel: CallManager, callId: String) {
    val ex = runCatching {
        apiCall { it.postCallsByCallIdCancel(callId) }
    }
    ex.onSuccess { c -> viewModel.endCall(c) }
    ex.exceptionOrNull()?.let {
        viewModel.endCall(null)
    }
}
