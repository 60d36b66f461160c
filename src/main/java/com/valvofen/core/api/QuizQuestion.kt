/*
 * Serializable quiz question holding its id, the prompt text and a list of answer option strings.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class QuizQuestion(
  val id: String,
  val question: String,
  val options: List<String>,
)
