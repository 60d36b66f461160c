/*
 * Serializable payload of schedule slots plus an optional reminders flag.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostScheduleUpdate(
    val slots: List<ScheduleSlot>,
    val reminders: Boolean? = null,
)
