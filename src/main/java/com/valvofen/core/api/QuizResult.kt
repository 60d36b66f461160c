/*
 * Serializable quiz outcome read from snake_case JSON keys; retryAfterS becomes null when its key
 * is absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuizResult(
  @SerialName("score_pct") val scorePct: Long,
  val passed: Boolean,
  @SerialName("retry_after_s") val retryAfterS: Long? = null,
)
