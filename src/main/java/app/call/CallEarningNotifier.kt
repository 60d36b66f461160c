/*
 * Suspends while collecting the client's event flow. Each event passes through a named-event collector
 * into an event decoder and listener, both given type 3, which report to the given call manager.
 */
package app.call

import eventbus.NamedEventCollector
import realtime.socket.RealtimeClient

suspend fun RealtimeClient.notifyCallEarning(
    service: CallManager,
) {
    eventFlow.collect(
        NamedEventCollector(
            downstream = RealtimeEventDecoder(
                onEvent = CallEventListener(
                    kind = 3,
                    controller = service
                ),
                client = this@notifyCallEarning,
                kind = 3
            ),
            kind = 5,
            name = "call.earning"
        )
    )

}
