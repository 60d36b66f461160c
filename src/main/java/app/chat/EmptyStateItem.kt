/*
 * Draws the empty-state message for one of the paged list screens, chosen by kind. Each branch
 * hands the owner view model, a title and a body text to LoadStateLists.PagedListFooter.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.screens.LoadStateLists
import app.screens.PagedViewModel

/** Empty-state content shown by the list screens. */
fun EmptyStateItem(owner: PagedViewModel, kind: Int): @Composable LazyItemScope.() -> Unit = {
        // Kinds 0 to 5 pick a fixed screen, for example kind 3 gives "No earnings yet"; any other
        // value, including negatives, falls through to the reels message.
        when (kind) {
            0 -> LoadStateLists.PagedListFooter(owner, "No notifications yet", "We'll let you know about calls, payments and safety updates here.")
            1 -> LoadStateLists.PagedListFooter(owner, "No tickets", "If something went wrong with a call, payment or payout, raise a ticket and we'll help.")
            2 -> LoadStateLists.PagedListFooter(owner, "No chats yet", "Users can message you when chat is on. Turn it on from Home › Availability.")
            3 -> LoadStateLists.PagedListFooter(owner, "No earnings yet", "Go online to start receiving calls.")
            4 -> LoadStateLists.PagedListFooter(owner, "No payouts yet", "Earnings are paid weekly once they're available.")
            5 -> LoadStateLists.PagedListFooter(owner, "No missed calls", "Great job staying responsive.")
            else -> LoadStateLists.PagedListFooter(owner, "No reels yet", "Short videos help users find you. Every reel is reviewed before it goes live.")
        }
}
