/*
 * Suspends while collecting the client's events through a NamedEventCollector built with
 * "call.balance". That collector wraps a RealtimeEventDecoder whose listener, with kind 2, casts each
 * value to CallBalance.
 */
package app.call

import eventbus.NamedEventCollector
import realtime.socket.RealtimeClient

suspend fun subscribeCallBalance(client: RealtimeClient, controller: CallManager) {
    client.events.collect(
        NamedEventCollector(
            RealtimeEventDecoder(
                onEvent = CallEventListener(kind = 2, controller = controller),
                client = client,
                kind = 2
            ),
            5,
            "call.balance"
        )
    )
}
