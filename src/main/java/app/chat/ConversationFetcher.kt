/*
 * Fetches the conversation named by the view model's current conversationId through the Api.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.Conversation

class ConversationFetcher(
    private val vm: ConversationViewModel
) : suspend (Api) -> Conversation {
    override suspend fun invoke(api: Api): Conversation = api.fetchConversation()

    suspend fun Api.fetchConversation() =
        getConversationsByConversationId(vm.conversationId)
}
