/*
 * Wraps each Socket.IO event as an RtEvent and passes it to the client's events, using "{}" when
 * no argument came.
 */
package realtime.socket

import io.socket.emitter.Emitter

class EventForwarder(
  private val client: RealtimeClient,
  private val eventName: String,
) : Emitter.Listener {
  override fun call(vararg args: Any) {
    val data = args.firstOrNull()?.toString() ?: "{}"
    client.events.tryEmit(RtEvent(eventName, data))
  }
}
