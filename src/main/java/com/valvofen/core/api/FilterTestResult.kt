package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of a filter test: the [decision] and the names of the rules that matched ([rulesHit]).
 */
@Serializable
data class FilterTestResult(
    val decision: String,
    @SerialName("rules_hit")
    val rulesHit: List<String>,
)
