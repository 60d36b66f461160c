/*
 * Holds the decoded host dashboard payload, nesting status, earnings, KPI and rate card objects.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only online_target_minutes may be absent or null; any other missing key makes decoding fail.
 */
@Serializable
data class HostDashboard(
    val status: HostStatus,
    val earnings: EarningsSummary,
    val kpis: HostKpis,
    @SerialName("rate_card") val rateCard: RateCard,
    @SerialName("online_target_minutes") val onlineTargetMinutes: Long? = null,
    @SerialName("unread_chats") val unreadChats: Long,
    @SerialName("missed_calls_today") val missedCallsToday: Long,
)
