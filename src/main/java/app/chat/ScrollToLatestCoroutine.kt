/*
 * Reads the item count from the view model and, when the list is not empty, animates the list
 * state to that index. An empty list returns at once.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Animates the list to the index equal to the current item count, when there are items. */
class ScrollToLatestCoroutine(
    private val chatState: ConversationViewModel,
    private val scrollState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chat = chatState
        if (chat.items().isEmpty()) return
        val index = chat.items().size
        scrollState.animateScrollToItem(index)
    }
}
