/*
 * Serializable record that requires id, title and body, while category defaults to null when
 * absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CannedReply(
    val id: String,
    val title: String,
    val body: String,
    val category: String? = null,
)
