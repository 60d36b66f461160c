/*
 * Holds one Socket.IO connection and its auth parameters, and exposes events and connectedState
 * through eventFlow and connectedFlow. SocketStateListener updates connectedState and authParams,
 * while EventForwarder pushes RtEvents into events.
 */
package realtime.socket

import app.core.AppContainer
import app.upload.TokenStore
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONObject

/**
 * Socket.IO client for realtime events and presence. Inbound events are emitted on [eventFlow].
 */
class RealtimeClient(
  val session: TokenStore,
  private val json: Json,
) {
  var socket: Socket? = null
    private set

  val authParams = HashMap<String, Any?>()

  val events = MutableSharedFlow<RtEvent>(extraBufferCapacity = 128)

  val eventFlow = events.asSharedFlow()

  val connectedState = MutableStateFlow(false)
  val connectedFlow = connectedState.asStateFlow()

  /**
   * Connects to the server's Socket.IO endpoint with the session's access token as auth, every
   * name of SUBSCRIBED_EVENTS forwarded into events; a second call keeps the connection there is.
   */
  @Synchronized
  fun connect() {
    if (socket != null) return
    authParams["token"] = session.accessToken ?: ""
    @Suppress("UNCHECKED_CAST")
    val options = IO.Options.builder().setAuth(authParams as Map<String, String>).build()
    val s = IO.socket(AppContainer.realtimeUrl, options)
    SUBSCRIBED_EVENTS.forEach { s.on(it, EventForwarder(this, it)) }
    s.on(Socket.EVENT_CONNECT, SocketStateListener(this, 0))
    s.on(Socket.EVENT_DISCONNECT, SocketStateListener(this, 1))
    s.on(Socket.EVENT_CONNECT_ERROR, SocketStateListener(this, 2))
    socket = s
    s.connect()
  }

  /** Closes the connection (sign-out); connect() opens a new one. */
  @Synchronized
  fun disconnect() {
    socket?.let { it.off(); it.disconnect() }
    socket = null
    connectedState.value = false
  }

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
