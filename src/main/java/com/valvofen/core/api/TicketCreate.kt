/*
 * Describes the body for opening a new ticket, which may link it to a call, order or payout and
 * attach upload ids; any link left unset defaults to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A call with five positional arguments and a list as the fifth one resolves to the secondary
 * constructor, because the primary constructor's fifth parameter is the String orderId.
 */
@Serializable
data class TicketCreate(
    val category: String,
    val subject: String,
    val description: String,
    @SerialName("call_id") val callId: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("payout_id") val payoutId: String? = null,
    @SerialName("upload_ids") val uploadIds: List<String>? = null,
) {
    // Convenience constructor that leaves the order and payout ids unset.
    constructor(
        category: String,
        subject: String,
        description: String,
        callId: String?,
        uploadIds: List<String>?,
    ) : this(
        category = category,
        subject = subject,
        description = description,
        callId = callId,
        orderId = null,
        payoutId = null,
        uploadIds = uploadIds,
    )
}
