/*
 * What the lazy list pages built by ChatListContent run on: the navigator their rows open routes
 * with, the runner of their requests, the paged model of a feed list and the optional header items
 * (load earlier messages, the typing line, summary cards over a grid).
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.compose.draw
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.chat.ConversationViewModel
import app.screens.LocalPalette
import app.screens.PagedViewModel
import app.screens.StatTile
import com.valvofen.core.api.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Opens app routes ("photos", "blocks", ...) with navigate(route). */
typealias Navigator = NavController

/** Runs a page's requests in [scope]. */
class RequestRunner(private val scope: CoroutineScope) {
    /** Runs [task] and hands its outcome (a Result) to [callback]. */
    fun launch(callback: (Result<Any?>) -> Unit, task: suspend () -> Any?): Job =
        scope.launch { callback(runCatching { task() }) }
}

/** The paged list a feed page shows. */
class ItemsModel(val owner: PagedViewModel) {
    fun items(): List<Any?> = owner.items
}

/**
 * An optional item above or below a list. [kind] 2: "Load earlier messages" over a conversation
 * ([payload] its ConversationViewModel); 3: "<name> is typing…" under it ([payload] the
 * Conversation); 7: a row of summary tiles over a grid ([payload] the label-to-value pairs).
 */
class HeaderContent(private val kind: Int, private val payload: Any?) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw {
        when (kind) {
            2 -> {
                val vm = payload as ConversationViewModel
                TextButton(onClick = { vm.loadEarlier() }, modifier = Modifier.fillMaxWidth()) { Text("Load earlier messages") }
            }
            3 -> {
                val conversation = payload as Conversation
                Text(
                    "${conversation.peer.displayName} is typing…",
                    Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                    color = LocalPalette.current.mutedText,
                    fontSize = 13.sp,
                )
            }
            else -> {
                val cards = (payload as List<*>).filterIsInstance<Pair<*, *>>()
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((label, value) in cards) StatTile(label.toString(), value.toString(), Modifier.weight(1f))
                }
            }
        }
    }
}
