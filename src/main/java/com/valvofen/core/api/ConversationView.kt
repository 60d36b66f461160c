/*
 * Holds a conversation's messages, with window kept as an untyped JsonObject.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only report_id may be absent from the payload.
 */
@Serializable
data class ConversationView(
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("report_id") val reportId: String? = null,
    @SerialName("messages") val messages: List<Message>,
    @SerialName("window") val window: JsonObject,
)
