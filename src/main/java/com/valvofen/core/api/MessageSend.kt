// Wire type: the body of a chat send, a TEXT message with text or a STICKER message with a sticker id.
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageSend(
    @SerialName("client_message_id") val clientMessageId: String,
    val type: String,
    val text: String? = null,
    @SerialName("sticker_id") val stickerId: String? = null,
)
