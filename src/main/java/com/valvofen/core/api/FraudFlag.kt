package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * One fraud-flag entry. [evidence] is kept as a raw [JsonObject].
 */
@Serializable
data class FraudFlag(
    val id: String,
    @SerialName("rule_id")
    val ruleId: String,
    val subject: CallPeer,
    val score: Long,
    val evidence: JsonObject,
    val status: String,
    @SerialName("created_at")
    val createdAt: String,
)
