/*
 * One in-app notification: title, body, an optional link to open, when it was created and whether
 * it has been read.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val id: String,
    val title: String,
    val body: String,
    val link: String? = null,
    @SerialName("created_at") val createdAt: String,
    @JvmField @SerialName("is_read") val isRead: Boolean = false,
)
