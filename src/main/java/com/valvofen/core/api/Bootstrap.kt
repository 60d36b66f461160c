package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The app's start-up configuration from GET /config. `blocked` is true when this app may not be used at all. */
@Serializable
data class Bootstrap(
    val maintenance: MaintenanceInfo? = null,
    @SerialName("app_blocked") val blocked: Boolean = false,
)
