/*
 * Tells the server the conversation is read up to the given peer message (its seq). A failure is
 * dropped: the next arrival marks the thread read again.
 */
package app.chat

import app.network.apiCall
import com.valvofen.core.api.Message
import com.valvofen.core.api.ReadMark

internal suspend fun ConversationViewModel.markReadUpTo(message: Message) {
  runCatching { apiCall { it.postConversationsByConversationIdRead(ReadMark(message.seq), conversationId) } }
}
