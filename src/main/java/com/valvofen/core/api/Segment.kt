/*
 * Serializable audience segment for an app; updated_at may be absent from JSON and then decodes as
 * null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Segment(
    val id: String,
    val name: String,
    val app: String,
    val audience: AudienceFilter,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String? = null,
)
