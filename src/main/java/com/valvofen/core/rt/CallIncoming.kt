package com.valvofen.core.rt

import com.valvofen.core.api.Call
import com.valvofen.core.api.CallPeer
import com.valvofen.core.api.Money
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Realtime hint about an incoming call: the call, its caller and what the callee earns per minute.
 */
@Serializable
data class CallIncoming(
    val call: Call,
    val caller: CallPeer,
    @SerialName("earning_per_min") val earningPerMin: Money,
    /** When this hint lapses; null if the server sent none. */
    @SerialName("expires_at") val expiresAt: String? = null,
)
