/*
 * Posts a "left" event for the call, tagged with the current credentials' uid, or 0 when there are
 * no credentials.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallJoinEvent

internal suspend fun Api.postLeftEvent(callManager: CallManager, callId: String) =
    postCallsByCallIdEvents(
        CallJoinEvent(
            "left",
            callManager.credentials?.uid ?: 0L,
        ),
        callId,
    )

/** postLeftEvent as a block for the API-call helper (reportCallLeft). */
class PostLeftEvent(private val callManager: CallManager, private val callId: String) : suspend (Api) -> Call {
    override suspend fun invoke(api: Api): Call = api.postLeftEvent(callManager, callId)
}
