/*
 * Serializable breakdown for one tier and unit of a coin price: what the user pays including GST,
 * host earning, delivery and fee costs, and contribution.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The price is a raw coin count, the amounts are Money values, and contributionPct is a plain
 * Double.
 */
@Serializable
data class ProfitRow(
    @SerialName("tier") val tier: String,
    @SerialName("unit") val unit: String,
    @SerialName("price_coins") val priceCoins: Long,
    @SerialName("user_pays_incl_gst") val userPaysInclGst: Money,
    @SerialName("host_earning") val hostEarning: Money,
    @SerialName("delivery_cost") val deliveryCost: Money,
    @SerialName("fee_cost") val feeCost: Money,
    @SerialName("contribution") val contribution: Money,
    @SerialName("contribution_pct") val contributionPct: Double,
)
