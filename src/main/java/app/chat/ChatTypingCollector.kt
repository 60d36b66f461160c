/*
 * Suspends collecting the realtime client's event flow, handing only "chat.typing" events to a
 * ChatEventHandler bound to the conversation with handler kind 3.
 */
package app.chat

import app.call.RealtimeEventDecoder
import eventbus.NamedEventCollector
import kotlinx.coroutines.CoroutineScope
import realtime.socket.RealtimeClient

/** Collects "chat.typing" events from the realtime client. */
class ChatTypingCollector(private val client: RealtimeClient, private val viewModel: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the flow completes or the coroutine is cancelled.
        client.eventFlow.collect(NamedEventCollector(RealtimeEventDecoder(ChatEventHandler(viewModel, 3), client, 10), 5, "chat.typing"))
    }
}
