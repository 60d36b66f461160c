/*
 * Serializable request body that carries only a message string and no other field.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class RateReviewCreate(val message: String)
