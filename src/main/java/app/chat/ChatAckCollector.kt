/*
 * Suspends collecting the realtime client's event flow, passing only "chat.ack" events to a
 * ChatEventHandler bound to the conversation with handler kind 1.
 */
package app.chat

import app.call.RealtimeEventDecoder
import eventbus.NamedEventCollector
import kotlinx.coroutines.CoroutineScope
import realtime.socket.RealtimeClient

/** Collects "chat.ack" events from the realtime client. */
class ChatAckCollector(private val client: RealtimeClient, private val viewModel: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection lasts until the flow ends or the calling coroutine is cancelled.
        client.eventFlow.collect(NamedEventCollector(RealtimeEventDecoder(ChatEventHandler(viewModel, 1), client, 8), 5, "chat.ack"))
    }
}
