package com.valvofen.core.rt

import com.valvofen.core.api.Message
import com.valvofen.core.api.Wallet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Acknowledgement of a sent chat: the persisted [Message], keyed by the [clientMessageId] the client
 * generated so the UI can reconcile its optimistic bubble with the real one.
 */
@Serializable
data class ChatAck(
    @SerialName("client_message_id") val clientMessageId: String,
    val message: Message,
    /** The sender's wallet snapshot, when the server includes one. */
    val wallet: Wallet? = null,
)
