// Wire type: the host's earnings totals by period and by source (GET /host/earnings/summary, dashboard).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EarningsSummary(
    val today: Money,
    val week: Money,
    val month: Money,
    val lifetime: Money,
    val available: Money,
    @SerialName("on_hold") val onHold: Money,
    @SerialName("by_source") val bySource: EarningsBySource,
)
