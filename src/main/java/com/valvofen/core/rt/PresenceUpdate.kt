// Realtime event presence.update: a watched user's presence changed.
package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PresenceUpdate(
    @SerialName("user_id") val userId: String,
    val status: String,
)
