package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** One change-history entry of an admin setting. */
@Serializable
data class SettingHistory(
    val key: String,
    val old: JsonElement,
    val new: JsonElement,
    val admin: String,
    val reason: String,
    val at: String,
)
