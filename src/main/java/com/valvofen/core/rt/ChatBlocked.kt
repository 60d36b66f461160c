package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sent when a chat was blocked, echoing the [clientMessageId] so the sender's UI can drop the optimistic
 * bubble, plus a [reason] the UI can surface.
 */
@Serializable
data class ChatBlocked(
    @SerialName("client_message_id") val clientMessageId: String,
    val reason: String,
)
