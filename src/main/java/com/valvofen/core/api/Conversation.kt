/*
 * Holds one chat thread decoded from JSON by kotlinx.serialization, with snake_case keys mapped
 * through SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be missing from the payload; every other field must be present, or
 * decoding throws.
 */
@Serializable
data class Conversation(
    @SerialName("id") val id: String,
    @JvmField
    val peer: CallPeer,
    @SerialName("peer_status") val peerStatus: String? = null,
    @SerialName("last_message") val lastMessage: Message? = null,
    val unread: Long,
    @SerialName("price_per_message") val pricePerMessage: Long,
    @SerialName("next_message_free") val nextMessageFree: Boolean,
    @SerialName("chat_available") val chatAvailable: Boolean,
    @SerialName("coins_spent_with_me") val coinsSpentWithMe: Long? = null,
    @SerialName("updated_at") val updatedAt: String,
)
