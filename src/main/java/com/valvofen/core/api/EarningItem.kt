// Wire type: one entry of the host's earnings history (GET /host/earnings/items).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** callCallId is the call behind a call earning; sessionId the chat session behind a chat earning. Java reads sessionId as a field. */
@Serializable
data class EarningItem(
    val id: String,
    val type: String,
    val label: String,
    val amount: Money,
    @SerialName("created_at") val createdAt: String,
    @SerialName("call_id") val callCallId: String = "",
    @JvmField @SerialName("session_id") val sessionId: String? = null,
)
