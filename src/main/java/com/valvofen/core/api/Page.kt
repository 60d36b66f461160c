/*
 * One legal or help page by slug: its title, version, last update and HTML body.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Page(
    val title: String,
    val version: String,
    @SerialName("updated_at") val updatedAt: String,
    val html: String,
)
