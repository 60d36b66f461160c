package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** An admin setting change; `effective_at` is optional. */
@Serializable
data class SettingUpdate(
    val value: JsonElement,
    val reason: String,
    @SerialName("effective_at") val effectiveAt: String? = null,
)
