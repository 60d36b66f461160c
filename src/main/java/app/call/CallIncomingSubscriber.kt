/*
 * Suspends while collecting the client's events through a NamedEventCollector built with
 * "call.incoming". That collector wraps a RealtimeEventDecoder whose listener, with kind 1, casts each
 * value to CallIncoming.
 */
package app.call

import eventbus.NamedEventCollector
import realtime.socket.RealtimeClient

suspend fun subscribeCallIncoming(client: RealtimeClient, controller: CallManager) {
    client.events.collect(
        NamedEventCollector(
            RealtimeEventDecoder(
                onEvent = CallEventListener(kind = 1, controller = controller),
                client = client,
                kind = 1
            ),
            5,
            "call.incoming"
        )
    )
}
