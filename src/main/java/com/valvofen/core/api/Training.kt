/*
 * Bundles training cards, quiz questions and a passed flag, all required when decoding from JSON.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Training(
  @SerialName("cards") val cards: List<TrainingCard>,
  @SerialName("quiz") val quiz: List<QuizQuestion>,
  @SerialName("passed") val passed: Boolean,
)
