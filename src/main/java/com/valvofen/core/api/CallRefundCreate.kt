/*
 * Serializes minuteNos, reason, note and an optional ticketId under the snake_case JSON keys named
 * by each SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallRefundCreate(
    @SerialName("minute_nos") val minuteNos: List<Int>,
    @SerialName("reason") val reason: String,
    @SerialName("note") val note: String,
    @SerialName("ticket_id") val ticketId: String? = null,
)
