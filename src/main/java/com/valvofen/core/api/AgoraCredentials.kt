// Wire type: what the app needs to join a call's Agora channel (part of CallStart).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgoraCredentials(
    @SerialName("app_id") val appId: String,
    val token: String,
    @SerialName("channel_name") val channelName: String,
    val uid: Long,
)
