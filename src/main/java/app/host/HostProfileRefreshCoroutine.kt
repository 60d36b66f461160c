/*
 * Routes realtime client events to the given block through a handler, call repository and
 * collector, and suspends in collect until the flow ends.
 */
package app.host

import app.call.CallRepository
import app.host.EventCollector
import app.di.AppContainer
import app.screens.BlockViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshHostProfile(block: BlockViewModel) {
    val realtime = AppContainer.realtimeClient()
    val events = realtime.eventFlow
    val handler = HostEventHandler(block, 2)
    events.collect(EventCollector(CallRepository(handler, realtime, 16), 5))
}
