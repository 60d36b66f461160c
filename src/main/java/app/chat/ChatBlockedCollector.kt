/*
 * Suspends collecting the realtime client's event flow, handing only "chat.blocked" events to a
 * ChatEventHandler bound to the conversation with handler kind 2.
 */
package app.chat

import app.call.RealtimeEventDecoder
import eventbus.NamedEventCollector
import kotlinx.coroutines.CoroutineScope
import realtime.socket.RealtimeClient

/** Collects "chat.blocked" events from the realtime client. */
class ChatBlockedCollector(private val client: RealtimeClient, private val viewModel: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the flow completes or the coroutine is cancelled.
        client.eventFlow.collect(NamedEventCollector(RealtimeEventDecoder(ChatEventHandler(viewModel, 2), client, 9), 5, "chat.blocked"))
    }
}
