/*
 * Suspends collecting the realtime client's event flow, handing only "presence.update" events to a
 * ChatEventHandler bound to the conversation with handler kind 5.
 */
package app.chat

import app.call.RealtimeEventDecoder
import eventbus.NamedEventCollector
import kotlinx.coroutines.CoroutineScope
import realtime.socket.RealtimeClient

/** Collects "presence.update" events from the realtime client. */
class PresenceUpdateCollector(private val client: RealtimeClient, private val viewModel: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection lasts until the flow ends or the calling coroutine is cancelled.
        client.eventFlow.collect(NamedEventCollector(RealtimeEventDecoder(ChatEventHandler(viewModel, 5), client, 12), 5, "presence.update"))
    }
}
