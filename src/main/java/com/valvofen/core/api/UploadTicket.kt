/*
 * Serializable reply for an upload: its id, the HTTP method and URL to use, and an expiry string;
 * headers is optional and defaults to null when absent from the JSON.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable data class UploadTicket(
    @SerialName("upload_id") val uploadId: String,
    val method: String,
    val url: String,
    val headers: JsonObject? = null,                      // optional request headers
    @SerialName("expires_at") val expiresAt: String,
)
