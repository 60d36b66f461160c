package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * A reel with its host and preview URL. [reviewRequiredReason] is optional
 * and defaults to null when the key is missing.
 */
@Serializable
data class AdminReel(
    val reel: HostReel,
    val host: AdminHost,
    @SerialName("review_required_reason") val reviewRequiredReason: String? = null,
    @SerialName("preview_url") val previewUrl: String,
)
