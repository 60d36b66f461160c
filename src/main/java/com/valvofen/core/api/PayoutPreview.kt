/*
 * Serializable preview holding amount, tds and net as Money values, plus tdsRateBp as a Long read
 * from tds_rate_bp.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutPreview(
    val amount: Money,
    val tds: Money,
    val net: Money,
    @SerialName("tds_rate_bp") val tdsRateBp: Long,
)
