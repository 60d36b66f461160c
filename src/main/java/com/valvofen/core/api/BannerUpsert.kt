/*
 * Serializable banner payload that names an uploaded image by its upload id rather than a URL, and
 * adds an audience and a sort value.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Audience, start time and sort must always be given; omitted optional fields decode to null.
 */
@Serializable
data class BannerUpsert(
    @SerialName("image_upload_id") val imageUploadId: String? = null,
    val title: String? = null,
    @SerialName("deep_link") val deepLink: String? = null,
    val audience: String,
    @SerialName("starts_at") val startsAt: String,
    @SerialName("ends_at") val endsAt: String? = null,
    val sort: Long,
)
