/*
 * Reloads the PagedViewModel from realtime events by collecting the client's event flow.
 */
package app.host

import app.core.AppContainer
import app.call.RealtimeEventDecoder
import app.screens.ReloadLambda
import app.screens.PagedViewModel
import kotlinx.coroutines.CoroutineScope

class HostScheduleSyncAction(val scheduler: PagedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val realtimeClient = AppContainer.realtimeClient()
        // collect suspends until the flow ends or the calling coroutine is cancelled, so this
        // action runs for that whole time.
        realtimeClient.eventFlow.collect(RealtimeEventDecoder(ReloadLambda(scheduler, 2), realtimeClient, 17))
    }
}
