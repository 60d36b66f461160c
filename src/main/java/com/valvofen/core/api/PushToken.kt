/*
 * Carries a device push token and its provider type for serialization to and from JSON.
 */
package com.valvofen.core.api

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PushToken(
  val token: String,
  // Always sent and expected on the wire, even though it defaults locally
  @Required val type: String = "fcm",
)
