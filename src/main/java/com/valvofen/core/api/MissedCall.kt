/*
 * Holds one missed call decoded from JSON with snake_case keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present.
 */
@Serializable
data class MissedCall(
    @SerialName("call_id") val callId: String,
    val caller: CallPeer,
    @SerialName("call_type") val callType: String,
    @SerialName("at") val at: String,
)
