/*
 * Carries a host's call, chat and rating metrics, decoded from snake_case JSON keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Percentages are whole Longs while rating and online hours are Doubles; every field is required.
 */
@Serializable
data class HostKpis(
    @SerialName("calls_received") val callsReceived: Long,
    val answered: Long,
    val missed: Long,
    @SerialName("answer_rate_pct") val answerRatePct: Long,
    val minutes: Long,
    @SerialName("avg_call_seconds") val avgCallSeconds: Long,
    val rating: Double,
    @SerialName("online_hours") val onlineHours: Double,
    @SerialName("chat_reply_rate_pct") val chatReplyRatePct: Long,
)
