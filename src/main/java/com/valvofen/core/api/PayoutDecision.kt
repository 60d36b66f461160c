/*
 * Serializable body with one optional note, which is null when the JSON omits it.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class PayoutDecision(val note: String? = null)
