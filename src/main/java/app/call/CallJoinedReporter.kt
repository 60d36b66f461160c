/*
 * Posts a joined event with the host's Agora uid to the call's events endpoint and returns the call
 * the API sends back.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallJoinEvent

internal suspend fun Api.reportCallJoined(
    callId: String,
    agoraUid: Long,
): Call {
    return postCallsByCallIdEvents(
        body = CallJoinEvent(
            event = "joined",
            agoraUid = agoraUid,

            ),
        callId = callId,
    )
}
