/*
 * A chat row identified by key. The pending, failed and blockedReason fields record how its send
 * turned out.
 */
package app.chat

import com.valvofen.core.api.Message
import com.valvofen.core.api.Sticker

/** One row in a chat thread. */
data class ChatItem(
  val key: String,
  @JvmField val message: Message?,
  val text: String?,
  val sticker: Sticker?,
  val mine: Boolean,
  val pending: Boolean = false,
  val blockedReason: String? = null,
  val failed: Boolean = false
)
