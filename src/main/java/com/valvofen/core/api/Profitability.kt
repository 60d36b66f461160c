/*
 * Serializable profitability result pairing a list of profit rows with a free-form JSON object of
 * assumptions.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class Profitability(
    val rows: List<ProfitRow>,
    val assumptions: JsonObject,
)
