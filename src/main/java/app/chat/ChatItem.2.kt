package app.chat

import com.valvofen.core.api.Message
import com.valvofen.core.api.Sticker

/** One row in a chat thread. */
data class ChatItem(
    val key: String,
    val message: Message?,
    val text: String?,
    val sticker: Sticker?,
    val mine: Boolean,
    val pending: Boolean = false,
    val blockedReason: String? = null,
    val failed: Boolean = false,
)
