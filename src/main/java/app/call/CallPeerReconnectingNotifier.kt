/*
 * Suspends while collecting the client's event flow. Each event passes through a named-event collector
 * into an event decoder and listener, both given type 5, which report to the given call manager.
 * The event name is call.peer_reconnecting.
 */
package app.call

import eventbus.NamedEventCollector
import realtime.socket.RealtimeClient

suspend fun RealtimeClient.notifyCallPeerReconnecting(
    service: CallManager,
) {
    eventFlow.collect(
        NamedEventCollector(
            downstream = RealtimeEventDecoder(
                onEvent = CallEventListener(
                    kind = 5,
                    controller = service
                ),
                client = this@notifyCallPeerReconnecting,
                kind = 5
            ),
            kind = 5,
            name = "call.peer_reconnecting"
        )
    )

}
