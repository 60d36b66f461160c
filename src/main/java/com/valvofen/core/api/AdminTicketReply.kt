/*
 * Serializable admin reply to a ticket; canned_id may be omitted and then defaults to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminTicketReply(
    val body: String,
    val internal: Boolean,
    @SerialName("canned_id") val cannedId: String? = null,
)
