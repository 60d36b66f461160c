// Wire type: one page of a conversation's messages, newest page first.
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `typing` is the server's "more pages exist" flag, kept under the name the chat view model stores it as. */
@Serializable
data class MessageList(
    val items: List<Message>,
    @SerialName("has_more") val typing: Boolean = false,
)
