/*
 * Holds one support ticket in serialized form, with its messages and its creation and update
 * timestamps.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * createdAt and updatedAt stay raw strings; their snake_case keys map through SerialName.
 */
@Serializable
data class Ticket(
    val id: String,
    val number: String,
    val category: String,
    val subject: String,
    val status: String,
    // Optional; null when the payload carries no messages.
    val messages: List<TicketMessage>? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
)
