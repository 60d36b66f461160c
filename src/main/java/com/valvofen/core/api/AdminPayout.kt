/*
 * Admin view of one payout with its host, hold reasons, flags and raw JSON events.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * No field has a default, so decoding fails if any is absent.
 */
@Serializable
data class AdminPayout(
    val payout: Payout,
    val host: AdminHost,
    @SerialName("hold_reasons") val holdReasons: List<String>,
    val flags: List<String>,
    val events: List<JsonObject>,
)
