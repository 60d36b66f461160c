/*
 * Holds a status string plus an optional paused_until string, which is null when absent.
 */
package com.valvofen.core.rt

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class HostStatusEvent(
    val status: String,
    @SerialName("paused_until") val pausedUntil: String? = null,
)
