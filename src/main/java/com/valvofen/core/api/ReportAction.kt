/*
 * Action request on a report: note is required, while durationHours and notifyReporter default to
 * null when omitted.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportAction(
    val action: String,
    @SerialName("duration_hours") val durationHours: Long? = null,
    val note: String,
    @SerialName("notify_reporter") val notifyReporter: Boolean? = null,
)
