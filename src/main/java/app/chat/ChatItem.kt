/*
 * A chat row identified by key. The pending, failed and blockedReason fields record how its send
 * turned out.
 */
package app.chat

import com.valvofen.core.api.Message
import com.valvofen.core.api.Sticker

data class ChatItem(
  val key: String,
  val message: Message?,
  val text: String,
  val sticker: Sticker?,
  val mine: Boolean,
  val pending: Boolean = false,
  val blockedReason: String? = null,
  val failed: Boolean = false
)
