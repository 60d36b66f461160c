/*
 * Subscribes to the realtime client's event flow and routes each event through a handler, call
 * repository and collector tied to the given block.
 */
package app.host

import app.call.RealtimeEventDecoder
import app.core.AppContainer
import eventbus.NamedEventCollector
import app.screens.BlockViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshHost(block: BlockViewModel) {
    val realtime = AppContainer.realtimeClient()
    val events = realtime.eventFlow
    val handler = EventCollector(block, 0)
    // collect suspends here until the event flow completes.
    events.collect(NamedEventCollector(RealtimeEventDecoder(handler, realtime, 15), 4, "earnings.updated"))
}
