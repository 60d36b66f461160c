// Wire type: the reply to a chat send, the stored message and the sender's wallet after paying for it.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class MessageSent(
    val message: Message,
    val wallet: Wallet? = null,
)
