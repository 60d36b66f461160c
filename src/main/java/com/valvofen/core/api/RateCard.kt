// Wire type: the host's tier and the per-minute / per-message prices with what the host earns (GET /host/rate-card).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Rates are what the user pays, in coins; the *Earn amounts are the host's share. nextReviewAt is null when a review may be asked now. */
@Serializable
data class RateCard(
    val tier: String,
    @SerialName("next_review_at") val nextReviewAt: String? = null,
    @SerialName("video_rate") val videoRate: Long,
    @SerialName("audio_rate") val audioRate: Long,
    @SerialName("chat_rate") val chatRate: Long,
    @SerialName("video_earn") val videoEarn: Money,
    @SerialName("audio_earn") val audioEarn: Money,
    @SerialName("chat_earn") val chatEarn: Money,
)
