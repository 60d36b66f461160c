/*
 * Tracks one data export's id and status.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Missing download_url or expires_at keys decode to null.
 */
@Serializable
data class DataExport(
    val id: String,
    val status: String,
    @SerialName("download_url") val downloadUrl: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
)
