/*
 * Suspends while collecting the client's event flow. Each event passes through a logging collector
 * into a call repository and listener, both given type 6, which report to the given call manager.
 * The log tag is call.peer_reconnected.
 */
package app.call

import logging.LoggingCollector
import realtime.socket.RealtimeClient

suspend fun RealtimeClient.notifyCallPeerReconnected(
    service: CallManager,
) {
    eventFlow.collect(
        LoggingCollector(
            repository = CallRepository(
                collector = CallEventListener(
                    type = 6,
                    service = service
                ),
                context = this@notifyCallPeerReconnected,
                type = 6
            ),
            decimals = 5,
            logTag = "call.peer_reconnected"
        )
    )

}
