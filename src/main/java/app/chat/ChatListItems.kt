/*
 * Pieces of a paged lazy list: the key lambda the inline items(list) expansion builds over one
 * snapshot of the items, and the chats list's header (filter chips). ScreenBuilder kind 1 puts
 * them together with ItemContentType and FeedItemContent for the chats screen.
 */
package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.FilterChips
import app.screens.PagedModel
import app.screens.capitalize

/** What a list header reloads: the paged model behind the list. */
typealias LoadState = PagedModel<*>

/** The key of row i: [keyOf] applied to items[i]. [kind] tells the call sites apart only. */
class CallbackLambda(private val keyOf: (Any?) -> Any?, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}

/** A paged list's header; kind 2, the chats list, shows All/Unread chips and reloads on a change. */
fun ChatListHeader(state: LoadState, kind: Int, selection: MutableState<*>): @Composable LazyItemScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val filter = selection as MutableState<String>
    Box(Modifier.padding(vertical = 4.dp)) {
        FilterChips(listOf("all", "unread"), filter.value, { value ->
            if (value != filter.value) {
                filter.value = value
                state.reload()
            }
        }, { capitalize(it) })
    }
}
