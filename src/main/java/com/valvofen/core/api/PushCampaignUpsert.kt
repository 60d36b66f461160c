/*
 * Serializable campaign payload with PushCampaign's editable fields, leaving out id, status and
 * stats.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deep link and schedule are optional and default to null.
 */
@Serializable
data class PushCampaignUpsert(
    val title: String,
    val body: String,
    @SerialName("deep_link") val deepLink: String? = null,
    val audience: AudienceFilter,
    val app: String,
    @SerialName("scheduled_at") val scheduledAt: String? = null,
)
