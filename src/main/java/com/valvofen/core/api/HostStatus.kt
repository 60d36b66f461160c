/*
 * Serializable host status whose snake_case JSON keys map to camelCase properties.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only pausedUntil may be absent when decoding.
 */
@Serializable
data class HostStatus(
    val status: String,
    @SerialName("paused_until") val pausedUntil: String? = null,
    @JvmField
    val accepts: Accepts,
    @SerialName("online_seconds_today") val onlineSecondsToday: Long,
)
