/*
 * Declines the call through the API, passing false in CallDecline, then clears the call from the
 * view model.
 */
package app.call

import app.api.withApi
import com.valvofen.core.api.CallDecline
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.endCallCoroutine(viewModel: CallViewModel, callId: String) {
    // A failed decline is ignored; the call is cleared either way
    runCatching {
        withApi { it.postCallsByCallIdDecline(CallDecline(false), callId) }
    }
    viewModel.clearCall()
}
