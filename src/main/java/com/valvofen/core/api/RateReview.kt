// Wire type: one of the host's rate-review requests and its outcome (GET/POST /host/rate-review).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `reason` is the host's message; `note` the team's answer, if any. */
@Serializable
data class RateReview(
    val id: String,
    val status: String,
    val reason: String,
    val note: String? = null,
    @SerialName("created_at") val createdAt: String,
)
