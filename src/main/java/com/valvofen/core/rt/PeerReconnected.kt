// Realtime event call.peer_reconnected: the other side of the call is back.
package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeerReconnected(@SerialName("call_id") val callId: String)
