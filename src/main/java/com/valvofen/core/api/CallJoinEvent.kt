/*
 * Serializable pair of an event name and the numeric agora_uid JSON field.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallJoinEvent(
    val event: String,
    @SerialName("agora_uid") val agoraUid: Long,
)
