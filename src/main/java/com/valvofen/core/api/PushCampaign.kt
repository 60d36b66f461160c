/*
 * Serializable push campaign record holding the message text, audience filter, target app,
 * optional schedule, status string and untyped stats object.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * SerialName maps the snake_case JSON keys; deep link and schedule default to null when absent
 * from the input.
 */
@Serializable
data class PushCampaign(
    val id: String,
    val title: String,
    val body: String,
    @SerialName("deep_link") val deepLink: String? = null,
    val audience: AudienceFilter,
    val app: String,
    @SerialName("scheduled_at") val scheduledAt: String? = null,
    val status: String,
    val stats: JsonObject,
)
