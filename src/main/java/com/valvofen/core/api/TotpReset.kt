/*
 * Holds the single totp_uri string of a TOTP reset as JSON.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TotpReset(@SerialName("totp_uri") val totpUri: String)
