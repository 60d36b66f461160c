/*
 * Serializable record of one profile field change, with its status and optional reason, mapped to
 * snake_case JSON keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reason has a null default, so JSON without that key still decodes.
 */
@Serializable
data class ProfileChange(
    @SerialName("id") val id: String,
    @SerialName("field") val field: String,
    @SerialName("status") val status: String,
    @SerialName("reason") val reason: String? = null,
    @SerialName("created_at") val createdAt: String,
)
