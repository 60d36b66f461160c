/*
 * Suspends while collecting the client's events through a NamedEventCollector built with
 * "call.state". That collector wraps a RealtimeEventDecoder whose listener, with kind 0, casts each
 * value to CallStateEvent.
 */
package app.call

import eventbus.NamedEventCollector
import realtime.socket.RealtimeClient

suspend fun subscribeCallState(client: RealtimeClient, controller: CallManager) {
    client.events.collect(
        NamedEventCollector(
            RealtimeEventDecoder(
                onEvent = CallEventListener(kind = 0, controller = controller),
                client = client,
                kind = 0
            ),
            5,
            "call.state"
        )
    )
}
