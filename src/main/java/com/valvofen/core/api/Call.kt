package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A call between a caller and the host. `type` is VIDEO or AUDIO; `status` CREATED, RINGING, ACTIVE, ENDED, .... */
@Serializable
data class Call(
    val id: String,
    val type: String,
    val status: String,
    val peer: CallPeer,
    val prompt: String? = null,
    @SerialName("duration_seconds") val durationSeconds: Long? = null,
    @SerialName("booking_id") val bookingId: String? = null,
    @SerialName("connected_at") val connectedAt: String? = null,
    @SerialName("minutes_billed") val minutesBilled: Long? = null,
    @SerialName("end_reason") val endReason: String? = null,
)
