/*
 * Serializable coupon definition whose multiword fields map to snake_case JSON keys through
 * SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * validFrom and validTo stay plain strings with no date parsing here; package_ids may be absent
 * from incoming JSON, leaving packageIds null.
 */
@Serializable
data class CouponUpsert(
    val code: String,
    @SerialName("bonus_pct") val bonusPct: Long,
    @SerialName("max_redemptions") val maxRedemptions: Long,
    @SerialName("per_user") val perUser: Long,
    @SerialName("valid_from") val validFrom: String,
    @SerialName("valid_to") val validTo: String,
    @SerialName("package_ids") val packageIds: List<String>? = null,
)
