package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The body of the server's error envelope. */
@Serializable
data class ErrorBody(val code: String, val message: String, val details: JsonObject? = null)
