/*
 * Holds a conversation's delivered and read sequence numbers; a missing delivered_seq or read_seq
 * key decodes as null.
 */
package com.valvofen.core.rt

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ChatReceipt(
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("delivered_seq") val deliveredSeq: Long? = null,
    @SerialName("read_seq") val readSeq: Long? = null,
)
