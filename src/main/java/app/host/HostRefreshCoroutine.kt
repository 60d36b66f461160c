/*
 * Subscribes to the realtime client's event flow and routes each event through a handler, call
 * repository and collector tied to the given block.
 */
package app.host

import app.call.CallRepository
import app.host.EventCollector
import app.di.AppContainer
import app.screens.BlockViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshHost(block: BlockViewModel) {
    val realtime = AppContainer.realtimeClient()
    val events = realtime.eventFlow
    val handler = HostEventHandler(block, 1)
    // collect suspends here until the event flow completes.
    events.collect(EventCollector(CallRepository(handler, realtime, 15), 4))
}
