/*
 * Serializes a new reel's metadata, where only caption is optional and the other fields use
 * snake_case JSON keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostReelCreate(
    val caption: String? = null,
    @SerialName("duration_ms") val durationMs: Long,
    @SerialName("size_bytes") val sizeBytes: Long,
    @SerialName("content_type") val contentType: String,
)
