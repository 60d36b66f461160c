// Wire type: one of the host's payout accounts, bank or UPI (GET /host/payout-accounts).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `type` is BANK or UPI. Java reads isPrimary and isVerified as fields. */
@Serializable
data class PayoutAccount(
    val id: String,
    val type: String,
    @SerialName("display_name") val displayName: String,
    @JvmField @SerialName("is_primary") val isPrimary: Boolean = false,
    @JvmField @SerialName("is_verified") val isVerified: Boolean = false,
    @SerialName("matched_name") val matchedName: String? = null,
    /** When a newly added account can first receive payouts; null once usable. */
    @SerialName("usable_from") val usableFrom: String? = null,
)
