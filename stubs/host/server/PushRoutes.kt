/*
 * Part of the stand-in for the platform's server (see StubServer): push. POST me/push-token
 * ({token, type}) keeps a device's push token for the signed-in account (one entry per token). The
 * sim action `push <kind> <json or key=value ...>` sends a push message ({kind, ...} as strings) to
 * each of the host's devices: it is recorded, and queued for the device's token in the stand-in's
 * push service, from which the device's Firebase stand-in takes it (GET _fcm/{token}: the queued
 * messages, once). With no device registered the push is refused.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The push tokens of the accounts' devices and the messages sent to them. */
class PushData {
    /** {account_id, token, type} by token. */
    val devices = linkedMapOf<String, JsonObject>()
    /** Every message sent: {kind, ...}. */
    val sent = mutableListOf<JsonObject>()
    /** Messages not yet taken by the device, by token. */
    val outbox = mutableMapOf<String, MutableList<JsonObject>>()

    fun reset() {
        devices.clear()
        sent.clear()
        outbox.clear()
    }

    fun tokensOf(accountId: String): List<String> = devices.values.filter { it.str("account_id") == accountId }.map { it.str("token") }

    /** `push <kind> <json or key=value ...>` to the host's devices. */
    fun send(state: ServerState, args: String) {
        val kind = args.substringBefore(' ').takeIf { it.isNotBlank() } ?: throw HttpError(400, "BAD_REQUEST", "Usage: push <kind> <json or key=value ...>")
        val rest = args.substringAfter(' ', "").trim()
        val fields = if (rest.startsWith("{")) parseObject(rest).mapValues { (_, v) -> (v as? JsonPrimitive)?.content ?: v.toString() }
        else rest.split(Regex(" (?=[A-Za-z_]+=)")).filter { it.isNotBlank() }.associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val message = buildJsonObject {
            put("kind", kind)
            fields.forEach { (k, v) -> put(k, v) }
        }
        val tokens = tokensOf(state.host.id).ifEmpty { throw HttpError(409, "NO_DEVICE", "The host has no device with a push token") }
        sent += message
        tokens.forEach { outbox.getOrPut(it) { mutableListOf() } += message }
    }
}

fun pushRoutes(routes: Routes, state: ServerState) {
    routes.post("me/push-token") { request ->
        val account = state.signedIn(request)
        val body = request.json()
        val token = body["token"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
            ?: throw HttpError(400, "BAD_REQUEST", "token is required")
        state.push.devices[token] = buildJsonObject {
            put("account_id", account.id)
            put("token", token)
            put("type", body["type"]?.jsonPrimitive?.content ?: "fcm")
        }
        ok(buildJsonObject { put("ok", true) })
    }

    routes.get("_fcm/{token}") { request ->
        ok(JsonArray(state.push.outbox.remove(request.param("token")).orEmpty()))
    }
}
