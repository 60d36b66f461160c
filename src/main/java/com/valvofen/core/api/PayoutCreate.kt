/*
 * Serializable payout request body: an amount in paise and a step-up token, sent under snake_case
 * JSON keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutCreate(
    @SerialName("amount_paise") val amountPaise: Long,
    @SerialName("step_up_token") val stepUpToken: String,
)
