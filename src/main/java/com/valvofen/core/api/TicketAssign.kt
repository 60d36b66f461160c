package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Body naming the staff user a ticket is assigned to.
@Serializable
data class TicketAssign(
    @SerialName("staff_id") val staffId: String,
)
