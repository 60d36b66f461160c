/*
 * Suspends while collecting the client's event flow. Each event passes through a logging collector
 * into a call repository and listener, both given type 4, which report to the given call manager.
 */
package app.call

import logging.LoggingCollector
import realtime.socket.RealtimeClient

suspend fun RealtimeClient.notifyCallLowBalance(
    service: CallManager,
) {
    eventFlow.collect(
        LoggingCollector(
            repository = CallRepository(
                collector = CallEventListener(
                    type = 4,
                    service = service
                ),
                context = this,
                type = 4
            ),
            decimals = 5,
            logTag = "call.low_balance"
        )
    )

}
