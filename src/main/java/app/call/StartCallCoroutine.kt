/*
 * Accepts a call through the API and passes the response to the view model's startCall.
 */
package app.call

import app.api.withApi
import app.upload.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.startCallCoroutine(viewModel: CallViewModel, callId: String) {
    try {
        val start = withApi { it.postCallsByCallIdAccept(callId) }
        viewModel.startCall(start)
    } catch (e: Exception) {
        viewModel.state.update {
            it.copy(
                error = if (e is ApiException) e.message else "Something went wrong. Please try again.",
                busy = false,
            )
        }
        viewModel.endCall(null)
    }
}
