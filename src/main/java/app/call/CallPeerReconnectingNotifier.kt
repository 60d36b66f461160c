/*
 * Suspends while collecting the client's event flow. Each event passes through a logging collector
 * into a call repository and listener, both given type 5, which report to the given call manager.
 * The log tag is call.peer_reconnecting.
 */
package app.call

import logging.LoggingCollector
import realtime.socket.RealtimeClient

suspend fun RealtimeClient.notifyCallPeerReconnecting(
    service: CallManager,
) {
    eventFlow.collect(
        LoggingCollector(
            repository = CallRepository(
                collector = CallEventListener(
                    type = 5,
                    service = service
                ),
                context = this@notifyCallPeerReconnecting,
                type = 5
            ),
            decimals = 5,
            logTag = "call.peer_reconnecting"
        )
    )

}
