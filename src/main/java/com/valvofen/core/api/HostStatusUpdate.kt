/*
 * Serializable status change request; pause_minutes is optional and defaults to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostStatusUpdate(
    val status: String,
    @SerialName("pause_minutes") val pauseMinutes: Long? = null,
)
