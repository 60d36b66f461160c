/*
 * Serializable call peer; the avatar_url and rating fields default to null, so decoded JSON may
 * omit them.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallPeer(
    @JvmField
    val id: String,
    val type: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    val rating: Double? = null,
)
