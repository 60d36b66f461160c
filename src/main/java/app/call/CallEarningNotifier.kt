/*
 * Suspends while collecting the client's event flow. Each event passes through a logging collector
 * into a call repository and listener, both given type 3, which report to the given call manager.
 */
package app.call

import logging.LoggingCollector
import realtime.socket.RealtimeClient

suspend fun RealtimeClient.notifyCallEarning(
    service: CallManager,
) {
    eventFlow.collect(
        LoggingCollector(
            repository = CallRepository(
                collector = CallEventListener(
                    type = 3,
                    service = service
                ),
                context = this@notifyCallEarning,
                type = 3
            ),
            decimals = 5,
            logTag = "call.earning"
        )
    )

}
