/*
 * Serializable admin view of a review request, holding the host, message, status and a created_at
 * timestamp kept as a string.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RateReviewAdmin(
    val id: String,
    val host: AdminHost,
    val message: String,
    val status: String,
    @SerialName("created_at") val createdAt: String,
)
