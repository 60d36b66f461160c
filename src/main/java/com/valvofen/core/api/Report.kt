/*
 * Report record read from snake_case JSON; only outcomeNote is optional, and every other field
 * must be present to decode.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Report(
    val id: String,
    @SerialName("target_type") val targetType: String,
    val category: String,
    val status: String,
    @SerialName("outcome_note") val outcomeNote: String? = null,
    @SerialName("created_at") val createdAt: String,
)
