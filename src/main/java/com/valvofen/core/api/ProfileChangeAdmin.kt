/*
 * Serializable record of a profile field change for administrative listing, carrying the host's id
 * and name plus old and new values.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only oldValue may be missing from JSON, decoding to null; newValue and the rest are required.
 */
@Serializable
data class ProfileChangeAdmin(
    @SerialName("id") val id: String,
    @SerialName("host_id") val hostId: String,
    @SerialName("host_name") val hostName: String,
    @SerialName("field") val field: String,
    @SerialName("old_value") val oldValue: String? = null,
    @SerialName("new_value") val newValue: String,
    @SerialName("status") val status: String,
    @SerialName("created_at") val createdAt: String,
)
