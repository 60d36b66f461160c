// Wire type: one host payout (withdrawal), as listed by GET /host/payouts.
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The id is the list key; the history shows the amount, the status (PROCESSING, PAID, FAILED) and the date. */
@Serializable
data class Payout(
    val id: String,
    val status: String = "",
    val amount: Money? = null,
    val net: Money? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
