/*
 * Cancels the call through the API, then ends it in the view model with the returned call, or with
 * null on any failure.
 */
package app.call

import app.api.withApi
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadCallCoroutine(viewModel: CallViewModel, callId: String) {
    val ex = runCatching {
        withApi { it.postCallsByCallIdCancel(callId) }
    }
    ex.onSuccess { c -> viewModel.endCall(c) }
    ex.exceptionOrNull()?.let {
        viewModel.endCall(null)
    }
}
