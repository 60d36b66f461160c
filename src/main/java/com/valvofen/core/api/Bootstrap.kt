package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The app's start-up configuration from GET /config. `blocked` is true when this app may not be used at all. */
@Serializable
data class Bootstrap(
    val maintenance: MaintenanceInfo? = null,
    @SerialName("app_blocked") val blocked: Boolean = false,
    /** The grievance officer's contact (name, email) the privacy page shows, when configured. */
    @SerialName("grievance_officer") val grievanceOfficer: JsonObject? = null,
)
