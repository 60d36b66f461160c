/*
 * Posts one message to this view model's conversation and returns the API response.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.MessageSend

internal suspend fun ConversationViewModel.postMessage(api: Api, send: MessageSend) =
  api.postConversationsByConversationIdMessages(send, conversationId)
