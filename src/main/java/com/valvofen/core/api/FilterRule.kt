/*
 * Serializable filter rule; when decoded JSON lacks language, that field defaults to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class FilterRule(
    val id: String,
    val kind: String,
    val category: String,
    val pattern: String,
    val language: String? = null,
    val action: String,
    val active: Boolean,
)
