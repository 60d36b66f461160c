/*
 * Every ten seconds while the scope stays active, refetches messages through the view model, but
 * only when the realtime client reports no connection.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import realtime.socket.RealtimeClient

class OfflineMessagePoller(
    private val client: RealtimeClient,
    private val viewModel: ConversationViewModel,
) {
    suspend fun CoroutineScope.poll() {
        while (isActive) {
            delay(10_000)
            if (!client.connectedFlow.value) viewModel.fetchMessages()
        }
    }
}
