// Realtime event call.peer_reconnecting: the other side of the call lost its connection and is reconnecting.
package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `role` is the reconnecting side ("host" or "user"); `quality` its last reported network quality. */
@Serializable
data class PeerReconnecting(
    @SerialName("call_id") val callId: String,
    val role: String,
    val quality: String? = null,
)
