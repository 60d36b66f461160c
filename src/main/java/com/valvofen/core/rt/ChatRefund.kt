/*
 * Pairs a conversation id with a coin count and a Wallet; all three are required.
 */
package com.valvofen.core.rt

import com.valvofen.core.api.Wallet
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ChatRefund(
    @SerialName("conversation_id") val conversationId: String,
    val coins: Long,
    val wallet: Wallet,
)
