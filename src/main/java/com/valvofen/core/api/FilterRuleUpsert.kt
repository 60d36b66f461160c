/*
 * Filter rule fields without an id; language and active default to null when not supplied.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class FilterRuleUpsert(
    val kind: String,
    val category: String,
    val pattern: String,
    val language: String? = null,
    val action: String,
    val active: Boolean? = null,
)
