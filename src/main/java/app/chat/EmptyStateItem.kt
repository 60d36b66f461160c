/*
 * Draws the empty-state message for one of the paged list screens, chosen by kind. Each branch
 * hands the owner view model, a title and a body text to EarningsList.EmptyState.
 */
package app.chat

import androidx.compose.runtime.Composer
import app.screens.EarningsList
import app.screens.PagedViewModel

/** Empty-state content shown by the list screens. */
class EmptyStateItem(private val kind: Int, private val owner: PagedViewModel) : (Any, Composer, Int) -> Unit {
    override fun invoke(itemScope: Any, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kinds 0 to 5 pick a fixed screen, for example kind 3 gives "No earnings yet"; any other
        // value, including negatives, falls through to the reels message.
        when (kind) {
            // Only kinds 0 and 1 pass 432 as the last argument; every other branch passes 440.
            0 -> EarningsList.EmptyState(owner, "No notifications yet", "We'll let you know about calls, payments and safety updates here.", composer, 432)
            1 -> EarningsList.EmptyState(owner, "No tickets", "If something went wrong with a call, payment or payout, raise a ticket and we'll help.", composer, 432)
            2 -> EarningsList.EmptyState(owner, "No chats yet", "Users can message you when chat is on. Turn it on from Home › Availability.", composer, 440)
            3 -> EarningsList.EmptyState(owner, "No earnings yet", "Go online to start receiving calls.", composer, 440)
            4 -> EarningsList.EmptyState(owner, "No payouts yet", "Earnings are paid weekly once they're available.", composer, 440)
            5 -> EarningsList.EmptyState(owner, "No missed calls", "Great job staying responsive.", composer, 440)
            else -> EarningsList.EmptyState(owner, "No reels yet", "Short videos help users find you. Every reel is reviewed before it goes live.", composer, 440)
        }
    }
}
