/*
 * Reports the join with the host's Agora uid. Any failure clears heartbeatStarted, and success
 * changes nothing.
 */
package app.call

import app.network.apiCall

internal suspend fun CallManager.startCallTask(
    callId: String,
    agoraUid: Long,
) {
    runCatching {
        apiCall { api -> api.reportCallJoined(callId, agoraUid) }
    }.onFailure {
        heartbeatStarted = false
    }
}
