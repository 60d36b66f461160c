/*
 * Describes one training card with id, title and HTML body; only the image URL may be missing.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrainingCard(
  @SerialName("id") val id: String,
  @SerialName("title") val title: String,
  @SerialName("body_html") val bodyHtml: String,
  @SerialName("image_url") val imageUrl: String? = null,
)
