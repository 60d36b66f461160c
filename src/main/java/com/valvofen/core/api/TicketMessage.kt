// Wire type: one message in a support ticket's thread.
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `authorKind` is USER for the user's own messages, otherwise the support side. */
@Serializable
data class TicketMessage(
    val id: String,
    val body: String,
    @SerialName("author_kind") val authorKind: String,
    @SerialName("created_at") val createdAt: String,
)
