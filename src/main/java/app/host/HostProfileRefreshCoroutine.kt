/*
 * Routes realtime client events to the given block through a handler, call repository and
 * collector, and suspends in collect until the flow ends.
 */
package app.host

import app.call.RealtimeEventDecoder
import app.core.AppContainer
import eventbus.NamedEventCollector
import app.screens.BlockViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshHostProfile(block: BlockViewModel) {
    val realtime = AppContainer.realtimeClient()
    val events = realtime.eventFlow
    val handler = EventCollector(block, 1)
    events.collect(NamedEventCollector(RealtimeEventDecoder(handler, realtime, 16), 5, "host.status"))
}
