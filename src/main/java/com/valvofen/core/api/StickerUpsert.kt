/*
 * Sticker fields sent as JSON: a pack, an image upload id under image_upload_id, and an active
 * flag.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class StickerUpsert(
  val pack: String,
  @SerialName("image_upload_id")
  val imageUploadId: String,
  val active: Boolean
)
