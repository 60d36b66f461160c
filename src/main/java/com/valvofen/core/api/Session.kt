/*
 * Serializable session with its device and current flag; ip_city may be missing and then decodes
 * as null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val id: String,
    val device: Device,
    val current: Boolean,
    @SerialName("last_seen_at") val lastSeenAt: String,
    @SerialName("ip_city") val ipCity: String? = null,
)
