/*
 * What a feed row shows (FeedItem), where its taps go (AppNavigator), the conversation row and the
 * colours the feed rows use, and FeedItemContent's class form: the item content of a paged lazy
 * list, which draws items[index] as a feed row and hands each tapped payload to the row callback.
 */
package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.draw
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.screens.LocalPalette
import app.screens.ConversationContent
import app.screens.UserAvatarRow
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.Notification
import com.valvofen.core.api.Sticker
import com.valvofen.core.api.Ticket

/** One entry of a feed, by what it holds. */
sealed class FeedItem {
    data class NotificationItem(val notification: Notification) : FeedItem()
    data class TicketItem(val ticket: Ticket) : FeedItem()
    data class ConversationItem(val conversation: Conversation) : FeedItem()
    data class StickerItem(val sticker: Sticker) : FeedItem()
    data class PostItem(val post: HostReel) : FeedItem()

    companion object {
        /** The feed entry for a loaded value, or null for a value no feed row shows. */
        fun of(value: Any?): FeedItem? = when (value) {
            is Notification -> NotificationItem(value)
            is Ticket -> TicketItem(value)
            is Conversation -> ConversationItem(value)
            is Sticker -> StickerItem(value)
            is HostReel -> PostItem(value)
            else -> null
        }
    }
}

/** Where a tap on a feed row goes. */
interface AppNavigator {
    fun openLink(link: String)
    fun openTicket(ticket: Ticket)
    fun openConversation(conversation: Conversation)
    fun selectSticker(sticker: Sticker)
    fun openHostReel(reel: HostReel)
}

/** The colours of the feed rows, from the current palette. */
object AppColor {
    val primary: Color @Composable get() = LocalPalette.current.accent
    val white: Color get() = Color.White
}

/** The peer's avatar and name over the last message, with its time and unread count (ConversationContent kind 2). */
@Composable
fun ConversationItem(conversation: Conversation, onClick: () -> Unit) {
    val last = conversation.lastMessage
    val preview = when {
        last == null -> ""
        last.sticker != null -> "Sticker"
        else -> last.text
    }
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { UserAvatarRow(conversation.peer.avatarUrl, conversation.peer.displayName, 44f, preview) }
        ConversationContent(conversation, 2, LocalPalette.current)()
    }
}

/**
 * Item content of a paged feed list in compiled form: invoked with (scope, index, composer,
 * changed) as the runtime invokes LazyListScope.items' itemContent; source code passes it to the
 * items overload in app.compose.LazyListCalls. [kind] 3 is the feed row, the one kind built: items[index] is drawn by
 * [FeedItemContent] as a FeedItem, and whatever its tap opens (link, ticket, conversation, sticker
 * or reel) is passed to [row]. A value that is no FeedItem draws nothing.
 */
class FeedItemContent(
    private val items: List<*>,
    private val row: (Any?) -> Unit,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    private val navigator = RowNavigator(row)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = FeedItem.of(items[index]) ?: return
        composer.draw { FeedItemContent(item, navigator) }
    }
}

/** An [AppNavigator] that hands every tapped payload (link, ticket, conversation, sticker, reel) to [row]. */
internal class RowNavigator(private val row: (Any?) -> Any?) : AppNavigator {
    override fun openLink(link: String) { row(link) }
    override fun openTicket(ticket: Ticket) { row(ticket) }
    override fun openConversation(conversation: Conversation) { row(conversation) }
    override fun selectSticker(sticker: Sticker) { row(sticker) }
    override fun openHostReel(reel: HostReel) { row(reel) }
}
