package app.host

import app.core.AppContainer
import app.screens.PagedViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the realtime client's event stream for as long as the calling
 * scope lives, handing each event to the client together with the view
 * model's handler.
 */
fun AwaitResultCall(viewModel: PagedViewModel): suspend CoroutineScope.() -> Unit = {
    val client = AppContainer.realtimeClient()
    val events = client.eventFlow
    val onEvent = viewModel::onRealtimeEvent
    events.collect { event -> client.handle(event, onEvent) }
}
