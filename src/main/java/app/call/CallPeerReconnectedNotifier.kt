/*
 * Suspends while collecting the client's event flow. Each event passes through a named-event collector
 * into an event decoder and listener, both given type 6, which report to the given call manager.
 * The event name is call.peer_reconnected.
 */
package app.call

import eventbus.NamedEventCollector
import realtime.socket.RealtimeClient

suspend fun RealtimeClient.notifyCallPeerReconnected(
    service: CallManager,
) {
    eventFlow.collect(
        NamedEventCollector(
            downstream = RealtimeEventDecoder(
                onEvent = CallEventListener(
                    kind = 6,
                    controller = service
                ),
                client = this@notifyCallPeerReconnected,
                kind = 6
            ),
            kind = 5,
            name = "call.peer_reconnected"
        )
    )

}
