/*
 * Serializes a schedule's slots, reminder flag and timezone; only updated_at may be absent, and it
 * defaults to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostSchedule(
    @JvmField
    val slots: List<ScheduleSlot>,
    @JvmField
    val reminders: Boolean,
    val timezone: String,
    @SerialName("updated_at") val updatedAt: String? = null,
)
