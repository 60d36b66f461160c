/*
 * Serializable star count whose tags and comment default to null when absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CallRating(
    val stars: Long,
    val tags: List<String>? = null,
    val comment: String? = null,
)
