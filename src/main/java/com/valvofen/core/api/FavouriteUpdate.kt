/*
 * Serializable body carrying only the notify_online flag of a favourite.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteUpdate(
    @SerialName("notify_online") val notifyOnline: Boolean,
)
