/*
 * Holds answers as a raw JsonObject, so any key and value shape is serialized without a fixed
 * schema.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class QuizSubmit(
  val answers: JsonObject,
)
