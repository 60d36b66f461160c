/*
 * Describes one sticker by id, pack and image URL, with the URL serialized as image_url.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class Sticker(
  val id: String,
  val pack: String,
  @SerialName("image_url")
  val imageUrl: String
)
