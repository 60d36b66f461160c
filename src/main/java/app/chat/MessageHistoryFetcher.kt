/*
 * Sends the same request as MessagePageFetcher with the same 40L, but passes before.sentAt instead of
 * null, so the page is bounded by the time of m.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.Message
import com.valvofen.core.api.MessageList

// Fetches the page of messages sent before the given message.
internal class MessageHistoryFetcher(
    private val before: Message,
    private val vm: ConversationViewModel
) : suspend (Api) -> MessageList {
    override suspend fun invoke(api: Api): MessageList {
        return api.getConversationsByConversationIdMessages(vm.conversationId, before.sentAt, 40L)
    }
}
