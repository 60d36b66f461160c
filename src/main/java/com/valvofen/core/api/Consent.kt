/*
 * Serializable accepted document and version, with the acceptance time kept as an unparsed string.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Consent(val document: String, val version: String, @SerialName("accepted_at") val acceptedAt: String)
