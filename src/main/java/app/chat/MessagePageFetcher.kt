/*
 * Asks for the conversation's messages with null where MessageHistoryFetcher passes a timestamp,
 * so the page is not bounded by any message. Both pass 40L.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.MessageList

// Fetches the newest page of messages of the conversation.
internal class MessagePageFetcher(
    private val vm: ConversationViewModel
) : suspend (Api) -> MessageList {
    override suspend fun invoke(api: Api): MessageList {
        return api.getConversationsByConversationIdMessages(vm.conversationId, null, 40L)
    }
}
