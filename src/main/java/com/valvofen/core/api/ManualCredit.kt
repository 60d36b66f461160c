/*
 * Carries a serializable reason with a gateway reference, encoded under gateway_reference.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManualCredit(
    val reason: String,
    @SerialName("gateway_reference") val gatewayReference: String,
)
