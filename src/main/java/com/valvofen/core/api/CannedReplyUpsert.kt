/*
 * Holds CannedReply's fields without id, and category is optional with a null default.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CannedReplyUpsert(
    val title: String,
    val body: String,
    val category: String? = null,
)
