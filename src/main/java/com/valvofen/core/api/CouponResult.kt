/*
 * Serializable outcome of a coupon check: a validity flag, the bonus coins granted, and a message,
 * with bonusCoins read from the snake_case key bonus_coins.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponResult(
    val valid: Boolean,
    @SerialName("bonus_coins") val bonusCoins: Long,
    val message: String,
)
