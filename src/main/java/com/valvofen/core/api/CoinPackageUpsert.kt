/*
 * Serializable payload for creating or updating a coin package, with Kotlin property names mapped
 * to snake_case JSON keys through SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, an absent nullable field falls back to null, while name, price, coin counts,
 * channels, the purchase flag and sort must be present or decoding fails.
 */
@Serializable
data class CoinPackageUpsert(
    val name: String,
    @SerialName("price_paise") val pricePaise: Long,
    @SerialName("base_coins") val baseCoins: Long,
    @SerialName("bonus_coins") val bonusCoins: Long,
    @SerialName("play_product_id") val playProductId: String? = null,
    @SerialName("apple_product_id") val appleProductId: String? = null,
    val channels: List<String>,
    val tag: String? = null,
    @SerialName("first_purchase_only") val firstPurchaseOnly: Boolean,
    @SerialName("active_from") val activeFrom: String? = null,
    @SerialName("active_to") val activeTo: String? = null,
    val sort: Long,
)
