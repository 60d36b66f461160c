/*
 * Admin view of one order, bundling the order, its user, webhook payloads as raw JSON and optional
 * payment references.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only the three snake_case ids default to null and may be absent; missing webhooks fails
 * decoding.
 */
@Serializable
data class AdminOrder(
    val order: Order,
    val user: CallPeer,
    @SerialName("gateway_payment_id") val gatewayPaymentId: String? = null,
    @SerialName("store_token") val storeToken: String? = null,
    val webhooks: List<JsonObject>,
    @SerialName("ledger_txn_id") val ledgerTxnId: String? = null,
)
