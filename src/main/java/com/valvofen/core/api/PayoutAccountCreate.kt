// Wire type: a new payout account (POST /host/payout-accounts).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A BANK account sends accountNumber and ifsc (bankName if known), a UPI account sends upiId. */
@Serializable
data class PayoutAccountCreate(
    @SerialName("account_type") val accountType: String,
    @SerialName("account_number") val accountNumber: String? = null,
    val ifsc: String? = null,
    @SerialName("upi_id") val upiId: String? = null,
    @SerialName("bank_name") val bankName: String? = null,
)
