/*
 * Holds a serializable snapshot of live counts for users, hosts, calls, media and recent chats.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required with no default, so decoding fails if any key is absent, including the
 * at timestamp string.
 */
@Serializable
data class LiveTiles(
    @SerialName("users_online") val usersOnline: Long,
    @SerialName("hosts_online") val hostsOnline: Long,
    @SerialName("hosts_busy") val hostsBusy: Long,
    @SerialName("calls_ringing") val callsRinging: Long,
    @SerialName("calls_active") val callsActive: Long,
    @SerialName("calls_reconnecting") val callsReconnecting: Long,
    @SerialName("video_active") val videoActive: Long,
    @SerialName("audio_active") val audioActive: Long,
    @SerialName("chats_last_5m") val chatsLast5m: Long,
    @SerialName("at") val at: String,
)
