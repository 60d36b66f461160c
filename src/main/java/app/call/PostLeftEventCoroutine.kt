/*
 * Posts a "left" event for the call, tagged with the current credentials' uid, or 0 when there are
 * no credentials.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.CallJoinEvent

internal suspend fun Api.postLeftEventCoroutine(viewModel: CallViewModel, callId: String) =
    postCallsByCallIdEvents(
        CallJoinEvent(
            "left",
            viewModel.credentials?.uid ?: 0L,
        ),
        callId,
    )
