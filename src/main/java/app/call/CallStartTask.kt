/*
 * Reports the join at time now. Any failure clears heartbeatStarted, and success changes nothing.
 */
package app.call

import app.network.apiCall

internal suspend fun CallManager.startCallTask(
    callId: String,
    now: Long,
) {
    runCatching {
        apiCall { api -> api.reportCallJoined(callId, now) }
    }.onFailure {
        heartbeatStarted = false
    }
}
