/*
 * Suspends collecting the realtime client's event flow, handing only "chat.receipt" events to a
 * ChatEventHandler bound to the conversation with handler kind 4.
 */
package app.chat

import app.call.RealtimeEventDecoder
import eventbus.NamedEventCollector
import kotlinx.coroutines.CoroutineScope
import realtime.socket.RealtimeClient

/** Collects "chat.receipt" events from the realtime client. */
class ChatReceiptCollector(private val client: RealtimeClient, private val viewModel: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the flow completes or the coroutine is cancelled.
        client.eventFlow.collect(NamedEventCollector(RealtimeEventDecoder(ChatEventHandler(viewModel, 4), client, 11), 5, "chat.receipt"))
    }
}
