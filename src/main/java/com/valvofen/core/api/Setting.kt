package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One admin setting. The `value` is held as a raw [JsonElement] and read per its [type].
 */
@Serializable
data class Setting(
    val key: String,
    val value: JsonElement,
    val type: String,
    val min: Double? = null,
    val max: Double? = null,
    @SerialName("editable_by") val editableBy: String,
    @SerialName("updated_at") val updatedAt: String,
)
