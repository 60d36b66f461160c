/*
 * Decoded quick-reply record with an identifier, the reply text and a status string, all required.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class QuickReply(
  val id: String,
  val text: String,
  val status: String,
)
