/*
 * Serializable request body describing a file to upload: its purpose, MIME type and byte size,
 * sent with snake_case JSON keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class UploadCreate(
    val purpose: String,
    @SerialName("content_type") val contentType: String,  // MIME type
    @SerialName("size_bytes")   val sizeBytes: Long,
)
