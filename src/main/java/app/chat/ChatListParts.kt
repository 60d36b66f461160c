/*
 * The small lazy-list pieces ChatListContent assembles: the state a list hands to its rows, the
 * key and content-type lambdas of an items() call, the chat message row, the help-articles card and
 * section title over the ticket list, the empty-state footer of a paged list and the profile
 * menu rows.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CurrencyRupee
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.draw
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.composableLambda
import app.core.CallRole
import app.screens.AppCard
import app.screens.LoadStateLists
import app.screens.LocalPalette
import app.screens.MenuRow
import app.sections.renderChatItem
import app.ui.ItemsModel
import androidx.navigation.NavController
import app.ui.RequestRunner
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.Notification
import com.valvofen.core.api.Sticker
import com.valvofen.core.api.Ticket

/** A value a list shares with its rows (the long-pressed message, the host's status). */
typealias ValueState = MutableState<Any?>

/**
 * The key of one list item: a chat row's key, or the id of a notification, ticket, conversation,
 * sticker or reel; any other value is its own key. [kind] is the caller's slot number.
 */
class ItemKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (item) {
        is ChatItem -> item.key
        is Notification -> item.id
        is Ticket -> item.id
        is Conversation -> item.id
        is Sticker -> item.id
        is HostReel -> item.id
        else -> item ?: "null"
    }
}

/** The key of row [index]: [keyOf] of items[index]. [kind] is the caller's slot number. */
class IndexedKey(private val keyOf: (Any?) -> Any, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}

/** The content type of row [index]: none, so every row may reuse any other row's layout. */
class ItemContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * One message row of a conversation: items[index] as a chat bubble. A failed send is retried
 * through ItemAction kind 0, and a long press puts the message into [selected].
 */
class ChatRowContent(
    private val items: List<ChatItem>,
    private val vm: ConversationViewModel,
    private val selected: ValueState,
) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        composer.draw {
            val onRetry = remember(vm, item) { ItemAction(vm, 0, item) }
            renderChatItem(item, CallRole.HOST, onRetry, { selected.value = it })
        }
    }
}

/** The "Browse help articles" card above the ticket list; a tap runs [onAction]. [kind] is the caller's slot. */
class ActionRowContent(private val onAction: () -> Unit, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw {
        AppCard(onClick = onAction, modifier = Modifier.fillMaxWidth()) {
            Column {
                Text("Browse help articles", color = LocalPalette.current.text, fontWeight = FontWeight.SemiBold)
                Text("Instant answers without waiting", color = LocalPalette.current.mutedText, fontSize = 13.sp)
            }
        }
    }
}

/** Titles of list sections. */
object ListParts {
    /** "Your tickets", over the ticket rows. */
    val sectionTitle = composableLambda(SectionTitle("Your tickets"), false, 1331206171)
}

/** A section's title as a list item. */
private class SectionTitle(private val text: String) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw {
        Text(text, Modifier.padding(top = 12.dp, bottom = 4.dp), color = LocalPalette.current.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The footer of a paged list or grid: the loading, error or empty state of [model], as
 * [EmptyStateItem] draws it for the same [kind] (1 tickets, 6 and up reels).
 */
class FooterContent(private val model: ItemsModel, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw {
        // EmptyStateItem draws in a list item; in a grid cell (the reels grid) its reels text is drawn.
        if (scope is LazyItemScope) EmptyStateItem(model.owner, kind).invoke(scope)
        else LoadStateLists.PagedListFooter(model.owner, "No reels yet", "Short videos help users find you. Every reel is reviewed before it goes live.")
    }
}

/**
 * The profile menu's rows, each opening its route through [navigator] with RouteAction's
 * numbering. [runner] is the page's request runner; [kind] is the caller's slot.
 */
class NavRowContent(
    private val navigator: NavController,
    private val runner: RequestRunner,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw {
        val navigate = remember(navigator) { { route: Any? -> navigator.navigate(route as String) } }
        Column {
            MenuRow(Icons.Filled.PhotoLibrary, "Photos & bio", { RouteAction(4, navigate).invoke() })
            MenuRow(Icons.Filled.CurrencyRupee, "Rate card", { RouteAction(8, navigate).invoke() })
            MenuRow(Icons.Filled.EmojiEvents, "Level & ranking", { RouteAction(9, navigate).invoke() })
            MenuRow(Icons.Filled.Schedule, "Schedule & leave", { RouteAction(10, navigate).invoke() })
            MenuRow(Icons.Filled.AccountBalance, "Payout method", { RouteAction(11, navigate).invoke() })
            MenuRow(Icons.Filled.Description, "PAN & tax", { RouteAction(12, navigate).invoke() })
            MenuRow(Icons.Filled.VerifiedUser, "Identity check", { RouteAction(13, navigate).invoke() })
            MenuRow(Icons.Filled.Block, "Blocked users", { RouteAction(14, navigate).invoke() })
            MenuRow(Icons.Filled.HealthAndSafety, "Safety centre", { RouteAction(5, navigate).invoke() })
            MenuRow(Icons.Filled.SupportAgent, "Support", { RouteAction(6, navigate).invoke() })
            MenuRow(Icons.Filled.VerifiedUser, "Privacy & your data", { RouteAction(7, navigate).invoke() })
        }
    }
}

/**
 * Row or grid cell content of a feed: items[index] as [FeedItemContent] draws a FeedItem (a ticket
 * row, a reel tile, ...), each tap's payload going to [onSelect]. Works in lists and grids alike.
 */
class ItemRowContent(
    private val items: List<*>,
    private val onSelect: (Any?) -> Any?,
    private val kind: Int,
) : (Any?, Int, Composer, Int) -> Unit {
    private val navigator = RowNavigator(onSelect)

    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val item = FeedItem.of(items[index]) ?: return
        composer.draw { FeedItemContent(item, navigator) }
    }
}
