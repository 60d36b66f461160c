// Wire type: the body of POST /calls/{call_id}/heartbeat (the same keys as the socket's call.heartbeat).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallHeartbeat(
    @SerialName("network_quality") val networkQuality: String?,
    @SerialName("in_background") val inBackground: Boolean,
)
