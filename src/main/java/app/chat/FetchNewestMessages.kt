/*
 * Fetches the newest page of the view model's conversation, for the poller's catch-up while the
 * socket is down.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.MessageList

internal suspend fun ConversationViewModel.fetchNewestMessages(api: Api): MessageList =
  api.getConversationsByConversationIdMessages(conversationId, null, 40L)
