/*
 * Stand-in for the platform's server: a small working replacement on loopback, in memory, seeded
 * from seed.json. It serves the endpoints the app calls (AppRoutes.kt) from its state
 * (ServerState.kt) and plays the other side of the platform on command (Simulation.kt):
 * POST /_sim/<action>, or sim("<action> <arguments>") from a test.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubServer private constructor(private val http: HttpServer, val state: ServerState) {
    val routes = Routes()
    /** The Socket.IO endpoint (RealtimeServer.kt) on a loopback port of its own. */
    val realtime = RealtimeServer(state).also { it.start() }

    init {
        appRoutes(routes, state)
        routes.post("_sim/{action}") { request -> ok(Simulation.run(state, request.param("action"), request.body)) }
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.start()
    }

    val port: Int get() = http.address.port

    /** The base URL the app is given: `http://localhost:<port>/`. */
    val baseUrl: String get() = "http://localhost:$port/"

    /** Plays a sim action directly, e.g. sim("maintenance on Back at 5"). */
    fun sim(command: String): JsonObject {
        val action = command.trim().substringBefore(' ')
        return synchronized(state) { Simulation.run(state, action, command.trim().substringAfter(' ', "")) }
    }

    /** Back to the seed state. */
    fun reset() = synchronized(state) { state.reset() }

    fun stop() {
        http.stop(0)
        realtime.stop()
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val raw = exchange.requestBody.readBytes()
        val request = Request(
            method = exchange.requestMethod.uppercase(),
            path = uri.path,
            query = uri.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                decode(it.substringBefore("=")) to decode(it.substringAfter("=", ""))
            },
            headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.first() },
            body = raw.decodeToString(),
            bytes = raw,
        )
        val reply = try {
            synchronized(state) { Simulation.failedPage(state, request) ?: routes.answer(request) }
        } catch (e: Exception) {
            HttpError(500, "INTERNAL", e.toString()).reply()
        }
        val bytes = reply.bytes
        exchange.responseHeaders.set("Content-Type", "${reply.contentType}; charset=utf-8")
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    companion object {
        /** Starts a server on loopback ([port] 0: a free one). */
        fun start(port: Int = 0, state: ServerState = ServerState()): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return StubServer(http, state)
        }
    }
}
