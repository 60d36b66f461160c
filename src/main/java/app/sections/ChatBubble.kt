/*
 * Chat list pieces the Java restart lambdas replay as ChatBubbleKt.X: one message bubble.
 */
@file:JvmName("ChatBubbleKt")

package app.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatItem
import app.core.CallRole
import app.screens.LocalPalette

/**
 * One message of a conversation: the viewer's own ([ChatItem.mine]) on the right in the accent
 * colour, the peer's on the left. Under an own message: "Sending…", "Not sent · Retry" (a tap runs
 * [onRetry]), the reason it was blocked, or once sent its delivery status (Sent, Delivered, Read).
 * A long press hands the item to [onLongPress]. [role] is
 * the side this app plays; a sticker shows as its pack and id.
 */
@Composable
fun renderChatItem(item: ChatItem, role: CallRole, onRetry: () -> Unit, onLongPress: (ChatItem) -> Unit) {
    val p = LocalPalette.current
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 3.dp),
        horizontalArrangement = if (item.mine) Arrangement.End else Arrangement.Start,
    ) {
        Column(horizontalAlignment = if (item.mine) Alignment.End else Alignment.Start) {
            val body = item.text ?: item.sticker?.let { "[${it.pack} · ${it.id}]" } ?: ""
            Text(
                body,
                color = if (item.mine) p.onAccent else p.text,
                fontSize = 15.sp,
                modifier = Modifier.widthIn(max = 280.dp)
                    .background(if (item.mine) p.accent else p.surfaceVariant, RoundedCornerShape(16.dp))
                    .pointerInput(item.key) { detectTapGestures(onLongPress = { onLongPress(item) }) }
                    .semantics { onLongClick { onLongPress(item); true } }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            )
            when {
                item.blockedReason != null -> Text("Blocked: ${item.blockedReason}", color = p.bad, fontSize = 11.sp)
                item.failed -> Text("Not sent · Retry", color = p.bad, fontSize = 11.sp, modifier = Modifier.clickable(onClick = onRetry))
                item.pending -> Text("Sending…", color = p.mutedText, fontSize = 11.sp)
                item.mine && item.message != null -> Text(item.message.status.lowercase().replaceFirstChar { it.uppercase() }, color = p.mutedText, fontSize = 11.sp)
            }
        }
    }
}
