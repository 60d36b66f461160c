package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A multipart upload: its id, part size, per-part URLs and expiry. */
@Serializable
data class MultipartUpload(
    @SerialName("upload_id") val uploadId: String,
    @SerialName("part_size") val partSize: Long,
    val parts: List<PartUrl>,
    @SerialName("expires_at") val expiresAt: String,
)
