/*
 * Carries only a conversation id, read from the conversation_id key.
 */
package com.valvofen.core.rt

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ChatTyping(
    @SerialName("conversation_id") val conversationId: String,
)
