package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** The app's start-up configuration from GET /config. */
@Serializable
data class Bootstrap(val maintenance: MaintenanceInfo? = null)
