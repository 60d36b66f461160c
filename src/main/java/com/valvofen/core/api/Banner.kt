/*
 * Serializable banner record; image URL and start time are always required, while the other
 * display fields are optional.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Start and end times stay unparsed strings, and a missing end time decodes as null.
 */
@Serializable
data class Banner(
    val id: String,
    @SerialName("image_url") val imageUrl: String,
    val title: String? = null,
    @SerialName("deep_link") val deepLink: String? = null,
    @SerialName("starts_at") val startsAt: String,
    @SerialName("ends_at") val endsAt: String? = null,
)
