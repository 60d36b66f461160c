/*
 * Posts a "left" event for the call, tagged with the current credentials' uid, or 0 when there are
 * no credentials.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallJoinEvent

internal suspend fun Api.postLeftEventCoroutine(viewModel: CallManager, callId: String) =
    postCallsByCallIdEvents(
        CallJoinEvent(
            "left",
            viewModel.credentials?.uid ?: 0L,
        ),
        callId,
    )

/** postLeftEventCoroutine as a block for the API-call helper (StartCallAction). */
class PostLeftEventCoroutine(private val viewModel: CallManager, private val callId: String) : suspend (Api) -> Call {
    override suspend fun invoke(api: Api): Call = api.postLeftEventCoroutine(viewModel, callId)
}
