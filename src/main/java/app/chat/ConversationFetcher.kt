/*
 * Fetches the conversation named by the view model's current conversationId through the Api.
 */
package app.chat

import com.valvofen.core.api.Api

class ConversationFetcher(
    private val repository: ConversationViewModel
) {
    suspend fun Api.fetchConversation() =
        getConversationsByConversationId(repository.conversationId)
}
