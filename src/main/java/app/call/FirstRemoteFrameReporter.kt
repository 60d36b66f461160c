/*
 * Posts a first_remote_frame event with the host's Agora uid to the call's events endpoint, using
 * the same body type as the joined report, and returns the call from the API.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallJoinEvent

internal suspend fun Api.reportFirstRemoteFrame(
    callId: String,
    agoraUid: Long,
): Call {
    return postCallsByCallIdEvents(
        body = CallJoinEvent(
            event = "first_remote_frame",
            agoraUid = agoraUid,

            ),
        callId = callId,
    )
}
