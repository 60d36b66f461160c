package com.valvofen.core.rt

import com.valvofen.core.api.Call
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Realtime state transition of a call, with an optional [reason] and an optional [call] snapshot.
 */
@Serializable
data class CallStateEvent(
    @SerialName("call_id") val callId: String,
    val state: String,
    val reason: String? = null,
    /** The full Call snapshot, when the server includes one. */
    val call: Call? = null,
)
