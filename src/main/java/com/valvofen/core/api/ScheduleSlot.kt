/*
 * Serializable slot pairing a numeric day with start and end strings.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleSlot(val day: Long, val start: String, val end: String)
