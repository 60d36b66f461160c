/*
 * Serializes a tier's name, rates, chat price and reason under snake_case JSON keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the audio rate and badge color may be absent when decoding, since they default to null.
 */
@Serializable
data class TierUpsert(
  @SerialName("name") val name: String,
  @SerialName("video_rate") val videoRate: Long,
  @SerialName("audio_rate") val audioRate: Long? = null,
  @SerialName("chat_price") val chatPrice: Long,
  @SerialName("badge_color") val badgeColor: String? = null,
  @SerialName("reason") val reason: String,
)
