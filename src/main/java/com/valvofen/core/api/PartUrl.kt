// Wire type: the upload URL of one part of a multipart upload (part of MultipartUpload).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Part numbers start at 1 and are echoed back in CompletedPart. Java reads partNumber as a field. */
@Serializable
data class PartUrl(
    @JvmField @SerialName("part_number") val partNumber: Long,
    val url: String,
)
