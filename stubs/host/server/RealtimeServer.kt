/*
 * Part of the stand-in for the platform's server (see StubServer): its Socket.IO endpoint
 * (netty-socketio, Engine.IO v4 as the app's socket.io-client speaks) on a loopback port of its
 * own. A socket is let in by the access token of its auth ({token}); ServerState.emit sends an
 * event to the sockets of one account. The socket asks for presence with
 * presence.subscribe {host_ids} and is answered with one presence.update {user_id, status} per id
 * (ONLINE while that account has a socket connected, else OFFLINE).
 */
package server

import com.corundumstudio.socketio.AuthTokenResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.serialization.json.JsonObject
import java.net.InetAddress
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class RealtimeServer(private val state: ServerState) {
    /** The loopback port, kept across [stop] and [start]. */
    val port: Int = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
    val url: String get() = "http://localhost:$port/"
    private var server: SocketIOServer? = null
    private val mapper = ObjectMapper()
    /** Each socket let in, by its session id, with its account's id, while it is connected. */
    private val sockets = ConcurrentHashMap<UUID, Pair<SocketIOClient, String>>()

    /** Serves on [port] (again, after [stop]); the state's emit sends through it. */
    @Synchronized
    fun start() {
        if (server != null) return
        val config = Configuration().apply {
            hostname = InetAddress.getLoopbackAddress().hostAddress
            port = this@RealtimeServer.port
            socketConfig.isReuseAddress = true
            bossThreads = 1
            workerThreads = 2
            // A client whose poll went out after the probe's noop finishes its websocket upgrade only
            // when the next packet (at the latest the ping) ends that poll; the default 10 s upgrade
            // timeout drops such a session without closing it, and its events go nowhere.
            upgradeTimeout = pingInterval + pingTimeout
        }
        server = SocketIOServer(config).also { io ->
            io.getNamespace("").addAuthTokenListener { auth, client ->
                val token = (auth as? Map<*, *>)?.get("token") as? String
                val account = synchronized(state) { state.accountByToken(token) }
                if (account == null) {
                    AuthTokenResult(false, mapOf("message" to "UNAUTHORIZED"))
                } else {
                    sockets[client.sessionId] = client to account.id
                    AuthTokenResult.AuthTokenResultSuccess
                }
            }
            io.addDisconnectListener { client -> sockets.remove(client.sessionId) }
            io.addEventListener("presence.subscribe", Map::class.java) { client, data, _ ->
                val ids = (data["host_ids"] as? List<*>).orEmpty().take(100).map { it.toString() }
                ids.forEach { id ->
                    client.sendEvent("presence.update", mapOf("user_id" to id, "status" to if (isConnected(id)) "ONLINE" else "OFFLINE"))
                }
            }
            io.start()
        }
        state.emit = ::emit
    }

    /** Closes every socket and stops serving, as when the realtime service goes down. */
    @Synchronized
    fun stop() {
        server?.stop()
        server = null
        sockets.clear()
    }

    /** Sends [event] with [data] to the sockets of [accountId] (none connected: nothing). */
    fun emit(accountId: String, event: String, data: JsonObject) {
        val node = mapper.readTree(data.toString())
        clients(accountId).forEach { it.sendEvent(event, node) }
    }

    /** The sockets of [accountId] connected now. */
    fun clients(accountId: String): List<SocketIOClient> = sockets.values.filter { it.second == accountId }.map { it.first }

    fun isConnected(accountId: String): Boolean = clients(accountId).isNotEmpty()
}
