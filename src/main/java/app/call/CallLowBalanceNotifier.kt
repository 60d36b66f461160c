/*
 * Suspends while collecting the client's event flow. Each event passes through a named-event collector
 * into an event decoder and listener, both given type 4, which report to the given call manager.
 */
package app.call

import eventbus.NamedEventCollector
import realtime.socket.RealtimeClient

suspend fun RealtimeClient.notifyCallLowBalance(
    service: CallManager,
) {
    eventFlow.collect(
        NamedEventCollector(
            downstream = RealtimeEventDecoder(
                onEvent = CallEventListener(
                    kind = 4,
                    controller = service
                ),
                client = this,
                kind = 4
            ),
            kind = 5,
            name = "call.low_balance"
        )
    )

}
