/*
 * Holds a serializable maintenance notice with a required message and optional until.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceInfo(val message: String, val until: String? = null)
