// Wire type: one chat message of a conversation.
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `sender` is the sender's role; `status` is SENT, DELIVERED or READ and moves forward by `seq`.
 * A sticker message carries `sticker` and no text. Java reads sentAt as a field.
 */
@Serializable
data class Message(
    val id: String,
    val sender: String,
    val text: String = "",
    val sticker: Sticker? = null,
    val seq: Long,
    val status: String,
    @JvmField @SerialName("sent_at") val sentAt: String,
) {
    companion object {
        /** The same message with another delivery status. */
        @JvmStatic
        fun withStatus(message: Message, status: String): Message = message.copy(status = status)
    }
}
