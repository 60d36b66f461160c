/*
 * Serializable slot pairing a numeric day with start and end strings.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleSlot(@JvmField val day: Long, @JvmField val start: String, @JvmField val end: String)
