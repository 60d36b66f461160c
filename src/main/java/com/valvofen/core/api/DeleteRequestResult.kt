/*
 * Holds a scheduled deletion time as a raw string and the forfeited coin count; both JSON keys are
 * required.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class DeleteRequestResult(
    @SerialName("scheduled_for") val scheduledFor: String,
    @SerialName("coins_forfeited") val coinsForfeited: Long,
)
