/*
 * Wraps a step-up token under the JSON key step_up_token.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class DeleteRequest(
    @SerialName("step_up_token") val stepUpToken: String,
)
