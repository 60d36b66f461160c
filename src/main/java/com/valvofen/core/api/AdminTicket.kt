/*
 * Serializable admin view of a ticket, pairing it with requester, internal notes, SLA due time and
 * links.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AdminTicket(
    val ticket: Ticket,
    val requester: CallPeer,
    val assignee: String? = null,
    @SerialName("internal_notes") val internalNotes: List<TicketMessage>,
    @SerialName("sla_due_at") val slaDueAt: String,
    val links: JsonObject,
)
