/*
 * Holds pending and available Money amounts, both required when decoding.
 */
package com.valvofen.core.rt

import com.valvofen.core.api.Money
import kotlinx.serialization.Serializable

@Serializable
data class EarningsUpdated(val pending: Money, val available: Money)
