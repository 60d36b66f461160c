/*
 * Serializable decision with a required note and three optional Long amounts for video, audio and
 * chat that default to null when left unset.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RateReviewDecision(
    @SerialName("video_rate") val videoRate: Long? = null,
    @SerialName("audio_rate") val audioRate: Long? = null,
    @SerialName("chat_price") val chatPrice: Long? = null,
    val note: String,
)
