/*
 * Reads the item count from the view model and, when the list is not empty, builds a block from
 * that index, the layout density and the animator, then runs it on the list state. An empty list
 * returns at once.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

/** Animates the list to the index equal to the current item count, when there are items. */
class ScrollToLatestCoroutine(
    private val chatState: ChatViewModel,
    private val scrollState: m0.v_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chat = chatState
        if (chat.items().isEmpty()) return
        val index = chat.items().size
        val animator = scrollState.e
        val density = (scrollState.f.value as m0.m_2).h
        val block = o0.k_2(index, density, animator, null)
        (animator.L as m0.v_2).e(g0.Z_2.Default, block)
    }
}
