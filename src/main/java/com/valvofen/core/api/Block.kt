/*
 * One user the signed-in host has blocked: the blocked user's id (also the key to unblock), their
 * display name and when the block was made.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Block(
    val id: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("blocked_at") val blockedAt: String? = null,
)
