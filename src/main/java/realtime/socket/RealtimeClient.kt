/*
 * Holds one Socket.IO connection and its auth parameters, and exposes events and connectedState
 * through eventFlow and connectedFlow. SocketStateListener updates connectedState and authParams,
 * while EventForwarder pushes RtEvents into events.
 */
package realtime.socket

import L5.B_2
import L5.v_2
import L5.w_2
import W5.c_2
import app.upload.TokenStore
import io.socket.client.Socket
import org.json.JSONArray
import org.json.JSONObject

/**
 * Socket.IO client for realtime events and presence. Inbound events are emitted on [eventFlow].
 */
class RealtimeClient(
  val session: TokenStore,
  private val json: c_2,
) {
  private var socket: Socket? = null

  val authParams = HashMap<String, Any?>()

  val events = B_2.a(128, 5, null)

  val eventFlow = v_2(events)

  val connectedState = B_2.b(false)
  val connectedFlow = w_2(connectedState)

  fun subscribePresence(hostIds: List<String>) {
    // Without a socket the presence request is dropped, not queued.
    val s = socket ?: return
    // Only the first 100 host ids are sent, and the rest are ignored.
    val payload = JSONObject().put("host_ids", JSONArray(hostIds.take(100)))
    s.emit("presence.subscribe", payload)
  }

  companion object {
    private val SUBSCRIBED_EVENTS = listOf(
      "presence.update",
      "host.status",
      "call.incoming",
      "call.state",
      "call.balance",
      "call.earning",
      "call.low_balance",
      "call.peer_reconnecting",
      "call.peer_reconnected",
      "chat.message",
      "chat.ack",
      "chat.blocked",
      "chat.typing",
      "chat.receipt",
      "chat.refund",
      "wallet.updated",
      "earnings.updated",
      "reel.status",
      "notification",
      "notice",
    )
  }
}
