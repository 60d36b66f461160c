package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Live coin balance during a paid call. */
@Serializable
data class CallBalance(
    @SerialName("call_id") val callId: String,
    @SerialName("coins_spent") val coinsSpent: Long,
    @SerialName("coins_left") val coinsLeft: Long,
    @SerialName("seconds_left") val secondsLeft: Long,
    @SerialName("minute_no") val minuteNo: Long,
)
