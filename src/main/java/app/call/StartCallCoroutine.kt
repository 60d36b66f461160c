/*
 * Accepts a call through the API and passes the response to the view model's handleIncomingCall.
 */
package app.call

import app.network.apiCall
import app.upload.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.startCallCoroutine(viewModel: CallManager, callId: String) {
    try {
        val start = apiCall { it.postCallsByCallIdAccept(callId) }
        viewModel.handleIncomingCall(start)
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
