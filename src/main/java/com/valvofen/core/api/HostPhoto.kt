// Wire type: one of the host's profile photos and its review status (GET /host/photos).
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** `status` is PENDING, APPROVED or REJECTED; `position` orders the grid (Java reads it as a field). */
@Serializable
data class HostPhoto(
    val id: String,
    val url: String,
    val status: String,
    @JvmField val position: Long = 0,
)
