/*
 * Reports the join with the host's Agora uid. Any failure clears joinReported, and success
 * changes nothing.
 */
package app.call

import app.network.apiCall

internal suspend fun CallManager.reportJoined(
    callId: String,
    agoraUid: Long,
) {
    runCatching {
        apiCall { api -> api.reportCallJoined(callId, agoraUid) }
    }.onFailure {
        joinReported = false
    }
}
