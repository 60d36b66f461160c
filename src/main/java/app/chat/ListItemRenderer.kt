/*
 * The row content of the lazy lists built by the inline items(list) expansion
 * (app.support.DispatchingFunction): kind 0 a support ticket's message as a chat bubble, the host's
 * own replies on the end side; any other kind a missed call: the caller's avatar row, the call type
 * and how long ago it came.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.MutedText
import app.screens.timeAgo
import com.valvofen.core.api.MissedCall
import com.valvofen.core.api.TicketMessage

/** The content of row `index` of [items], drawn as [kind] says. */
fun ListItemRenderer(kind: Int, items: List<*>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (kind) {
        0 -> {
            val message = items[index] as TicketMessage
            ChatBubble(text = message.body, mine = message.authorKind == "USER", meta = message.createdAt.take(16).replace("T", " "))
        }
        else -> {
            val call = items[index] as MissedCall
            val type = call.callType.lowercase().replaceFirstChar { it.uppercase() }
            // The caller's avatar and name (ScreenContent kind 8), the call type and when beside it.
            Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { ScreenContent(8, call) }
                MutedText(type + " call \u00b7 " + timeAgo(call.at))
            }
        }
    }
}
