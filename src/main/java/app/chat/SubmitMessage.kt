/*
 * Sends one chat item to the server and updates the local list with the outcome. On success it
 * swaps in the server's message and any returned wallet. On an API error it marks the item
 * blocked, removes it and opens the balance dialog, or flags it failed.
 */
package app.chat

import com.valvofen.core.api.MessageSend
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import app.upload.ApiException
import app.network.apiCall

internal suspend fun ConversationViewModel.submitMessage(item: ChatItem) {
  try {
    // A sticker takes priority, so the item's text is never sent when a sticker is set.
    val send = item.sticker?.let {
      MessageSend(item.key, "STICKER", stickerId = it.id)
    } ?: MessageSend(item.key, "TEXT", text = item.text)
    val result = apiCall { postMessage(it, send) }
    applyIncomingMessage(item.key, result.message)
    result.wallet?.let { wallet.value = it }
  } catch (error: ApiException) {
    when (error.code) {
      "MESSAGE_BLOCKED" -> markBlocked(
        item.key,
        (error.details?.get("reason") as? JsonPrimitive)?.takeUnless {
          it is JsonNull
        }?.content ?: error.message
      )
      "INSUFFICIENT_BALANCE" -> {
        setMessages(getMessages().filterNot { it.key == item.key })
        showBalanceDialog.value = true
      }
      else -> setMessages(
        getMessages().map {
          if (it.key == item.key) {
            it.copy(pending = false, failed = true)
          } else {
            it
          }
        }
      )
    }
  }
}
