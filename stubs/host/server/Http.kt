/*
 * Part of the stand-in for the platform's server (see StubServer): its HTTP plumbing. A route
 * table of (method, path pattern) -> handler with path parameters ("calls/{id}"), the request a
 * handler reads, and the JSON replies and error envelopes it answers with.
 */
package server

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** One HTTP request as a handler sees it; header names are lower case. */
class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    /** The body's bytes as sent (an upload's file). */
    val bytes: ByteArray = body.encodeToByteArray(),
) {
    /** The path parameters of the matched pattern, e.g. "id" for "calls/{id}". */
    var params: Map<String, String> = emptyMap()
        internal set

    fun param(name: String): String = params.getValue(name)

    /** The token of an `Authorization: Bearer <token>` header. */
    val bearer: String?
        get() = headers["authorization"]?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()

    /** The body as a JSON object; 400 BAD_REQUEST when it is not one. */
    fun json(): JsonObject = parseObject(body)
}

/** [text] as a JSON object; 400 BAD_REQUEST when it is not one. */
fun parseObject(text: String): JsonObject = runCatching { StubJson.parseToJsonElement(text) as JsonObject }
    .getOrElse { throw HttpError(400, "BAD_REQUEST", "Not a JSON object: $text") }

class Reply(
    val status: Int,
    val body: String,
    val contentType: String = "application/json",
    val headers: Map<String, String> = emptyMap(),
    /** The body's bytes as sent (an uploaded file). */
    val bytes: ByteArray = body.encodeToByteArray(),
)

/** A JSON reply. */
fun ok(body: JsonElement, status: Int = 200) = Reply(status, body.toString())

/** Thrown by a handler; answered as `{"error":{"code","message","details"}}` with [status]. */
class HttpError(
    val status: Int,
    val code: String,
    override val message: String,
    val details: JsonObject? = null,
) : Exception(message) {
    fun reply() = ok(buildJsonObject {
        putJsonObject("error") {
            put("code", code)
            put("message", message)
            if (details != null) put("details", details)
        }
    }, status)
}

typealias Handler = (Request) -> Reply

/** The route table: the first route whose method and pattern match answers. */
class Routes {
    private class Route(val method: String, val parts: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, handler: Handler) = add("GET", pattern, handler)
    fun post(pattern: String, handler: Handler) = add("POST", pattern, handler)
    fun put(pattern: String, handler: Handler) = add("PUT", pattern, handler)
    fun patch(pattern: String, handler: Handler) = add("PATCH", pattern, handler)
    fun delete(pattern: String, handler: Handler) = add("DELETE", pattern, handler)

    fun add(method: String, pattern: String, handler: Handler) {
        routes += Route(method, segments(pattern), handler)
    }

    /** The reply to [request]: its route's, 404 NOT_FOUND when none matches, an error's envelope. */
    fun answer(request: Request): Reply {
        val parts = segments(request.path)
        for (route in routes) {
            if (route.method != request.method) continue
            val params = match(route.parts, parts) ?: continue
            request.params = params
            return try {
                route.handler(request)
            } catch (e: HttpError) {
                e.reply()
            }
        }
        return HttpError(404, "NOT_FOUND", "No route for ${request.method} /${parts.joinToString("/")}").reply()
    }

    private fun match(pattern: List<String>, parts: List<String>): Map<String, String>? {
        if (pattern.size != parts.size) return null
        val params = mutableMapOf<String, String>()
        for ((p, s) in pattern.zip(parts)) {
            when {
                p.startsWith("{") && p.endsWith("}") -> params[p.substring(1, p.length - 1)] = s
                p != s -> return null
            }
        }
        return params
    }

    private fun segments(path: String) = path.split("/").filter { it.isNotEmpty() }
}
