package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Realtime notice that only [secondsLeft] seconds of talk time remain on the call [callId].
 */
@Serializable
data class CallLowBalance(
    @SerialName("call_id") val callId: String,
    @SerialName("seconds_left") val secondsLeft: Long,
)
