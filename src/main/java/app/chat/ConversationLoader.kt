/*
 * Loads the conversation first, then its message page, writing each result into the view model's
 * state as it arrives. An ApiException from either call skips the remaining steps and is stored in
 * vm.error. Other exceptions propagate, but the finally block still clears loading.
 */
package app.chat

import app.network.apiCall
import app.core.AppContainer
import app.core.CallRole
import app.upload.ApiException
import app.presence.presenceKey
import kotlinx.coroutines.CoroutineScope

// Loads the conversation and its newest messages; the loading flag is cleared in every case.
internal class ConversationLoader(
    private val vm: ConversationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val convo = apiCall(ConversationFetcher(vm))
            vm.conversation.value = convo
            vm.peerStatusState.value = convo.peerStatus
            if (vm.ownRole == CallRole.USER) {
                AppContainer.presence().watch(presenceKey(convo.peer.id))
            }
            val page = apiCall(MessagePageFetcher(vm))
            // Messages are sorted oldest first before mapping, so sentAt values 3, 1, 2 become 1,
            // 2, 3.
            vm.setMessages(page.items.sortedBy { it.sentAt }.map { with(vm) { it.toChatItem() } })
            vm.hasMore.value = page.typing
            vm.markLatestMessageRead()
        } catch (e: ApiException) {
            vm.error.value = e.message
        } finally {
            vm.loading.value = false
        }
    }
}
