/*
 * Loads the page of messages sent before the given one and puts them above the loaded rows,
 * oldest first; the page's flag says whether still earlier pages exist. A failure leaves the list
 * as it is.
 */
package app.chat

import app.network.apiCall
import com.valvofen.core.api.Message
import kotlinx.coroutines.CoroutineScope

internal class MessagesLoader(
    private val message: Message,
    private val vm: ConversationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = runCatching { apiCall(MessageHistoryFetcher(message, vm)) }.getOrNull() ?: return
        val known = vm.getMessages().mapNotNull { it.message?.id }.toSet()
        val earlier = page.items.filter { it.id !in known }.sortedWith(MessageComparator(1)).map { with(vm) { it.toChatItem() } }
        vm.setMessages(earlier + vm.getMessages())
        vm.hasMore.value = page.typing
    }
}
