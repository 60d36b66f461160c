/*
 * Holds a step-up token and its lifetime in seconds, read from step_up_token and expires_in_s.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class StepUpToken(
  @SerialName("step_up_token")
  val stepUpToken: String,
  @SerialName("expires_in_s")
  val expiresInS: Long
)
