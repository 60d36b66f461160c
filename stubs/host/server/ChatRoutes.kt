/*
 * Part of the stand-in for the platform's server (see StubServer): the chat writes and the caller's
 * side of a conversation. The host sends a text or sticker (stored, acknowledged on the socket with
 * chat.ack); a text with a phone number is refused with MESSAGE_BLOCKED; the stickers come from
 * seed.json's "stickers". Reports (of a user, a message or a call) and blocks are stored; a block
 * closes the chat with that user. The reads are in HostDataRoutes.kt. The sim actions `chat`,
 * `chat-typing` and `chat-read` (Simulation.kt) play the caller through the functions at the end.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.time.Instant

/** The stickers the app offers ({id, pack, image_url}), as seeded. */
private val stickers: List<JsonObject> by lazy {
    ServerState.loadSeed()["stickers"]?.jsonArray?.map { it.jsonObject }.orEmpty()
}

/** Ten or more digits in a row (spaces and dashes allowed between them): a phone number. */
private val phoneNumber = Regex("""\d(?:[\s-]?\d){9,}""")

private fun ServerState.chat(id: String): JsonObject =
    hostData.conversations.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "NOT_FOUND", "No conversation $id")

private fun ServerState.updateChat(id: String, change: (JsonObject) -> JsonObject) {
    val i = hostData.conversations.indexOfFirst { it.str("id") == id }
    hostData.conversations[i] = change(hostData.conversations[i])
}


/** Appends a message of [sender] to conversation [id] and returns it (seq one past the last). */
private fun ServerState.append(id: String, sender: String, status: String, fields: JsonObject): JsonObject {
    val messages = chat(id).getValue("messages").jsonArray
    val seq = (messages.maxOfOrNull { it.jsonObject.getValue("seq").jsonPrimitive.long } ?: 0L) + 1
    val message = JsonObject(buildJsonObject {
        put("id", "${id}_m$seq")
        put("sender", sender)
        put("seq", seq)
        put("status", status)
        put("sent_at", Instant.now().toString())
    } + fields)
    updateChat(id) { JsonObject(it + ("messages" to JsonArray(messages + message))) }
    return message
}

/** A message as the app reads it: without the server's own keys. */
private fun wire(message: JsonObject) = JsonObject(message - "client_message_id")

fun chatRoutes(routes: Routes, state: ServerState) {
    routes.get("stickers") { request ->
        state.signedIn(request)
        ok(buildJsonObject { put("items", JsonArray(stickers)) })
    }

    // The host's send: TEXT needs text, STICKER a known sticker_id. A repeated client_message_id
    // (a retry) answers the message already stored.
    routes.post("conversations/{id}/messages") { request ->
        val host = state.signedIn(request)
        val id = request.param("id")
        val conversation = state.chat(id)
        val body = request.json()
        val clientId = body.text("client_message_id") ?: throw HttpError(400, "BAD_REQUEST", "client_message_id is required")
        conversation.getValue("messages").jsonArray.map { it.jsonObject }.firstOrNull { it.text("client_message_id") == clientId }
            ?.let { return@post ok(buildJsonObject { put("message", wire(it)) }) }
        if (state.hostData.failingSends > 0) {
            state.hostData.failingSends--
            throw HttpError(503, "UNAVAILABLE", "Chat is busy, try again")
        }
        if (conversation["chat_available"]?.jsonPrimitive?.contentOrNull == "false") {
            throw HttpError(403, "CHAT_UNAVAILABLE", "You can't chat with ${conversation.getValue("peer").jsonObject.str("display_name")}")
        }
        val fields = when (body.text("type")) {
            "TEXT" -> {
                val text = body.text("text")?.trim().orEmpty()
                if (text.isEmpty()) throw HttpError(400, "BAD_REQUEST", "Write a message first")
                if (phoneNumber.containsMatchIn(text)) {
                    throw HttpError(422, "MESSAGE_BLOCKED", "Message not sent", buildJsonObject { put("reason", "Sharing phone numbers isn't allowed") })
                }
                buildJsonObject { put("text", text) }
            }
            "STICKER" -> {
                val stickerId = body.text("sticker_id")
                val sticker = stickers.firstOrNull { it.str("id") == stickerId } ?: throw HttpError(400, "BAD_REQUEST", "No sticker $stickerId")
                buildJsonObject { put("sticker", sticker) }
            }
            else -> throw HttpError(400, "BAD_REQUEST", "type is TEXT or STICKER")
        }
        val message = wire(state.append(id, "host", "SENT", JsonObject(fields + ("client_message_id" to JsonPrimitive(clientId)))))
        state.emit(host.id, "chat.ack", buildJsonObject { put("client_message_id", clientId); put("message", message) })
        ok(buildJsonObject { put("message", message) })
    }

    // A report needs a target and a reason (category); a reported message must exist.
    routes.post("reports") { request ->
        state.signedIn(request)
        val body = request.json()
        val type = body.text("target_type")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "BAD_REQUEST", "target_type is required")
        val target = body.text("target_id")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "BAD_REQUEST", "target_id is required")
        body.text("category")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "VALIDATION_FAILED", "Choose a reason")
        if (type == "message" && state.hostData.conversations.none { c -> c.getValue("messages").jsonArray.any { it.jsonObject.str("id") == target } }) {
            throw HttpError(404, "NOT_FOUND", "No message $target")
        }
        val report = JsonObject(body + buildJsonObject {
            put("id", "rep_${state.reports.size + 1}")
            put("created_at", Instant.now().toString())
        })
        state.reports += report
        ok(buildJsonObject { put("id", report.str("id")) })
    }

    // Blocking a user the host knows (a conversation's or a call's peer) closes their chats.
    routes.post("blocks") { request ->
        state.signedIn(request)
        val userId = request.json().text("blocked_id")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "BAD_REQUEST", "blocked_id is required")
        val peers = state.hostData.conversations.map { it.getValue("peer").jsonObject } + state.calls.values.mapNotNull { it["peer"] as? JsonObject }
        val peer = peers.firstOrNull { it.str("id") == userId } ?: throw HttpError(404, "NOT_FOUND", "No user $userId")
        val blocks = state.accountData.blocks
        if (blocks.none { it.str("id") == userId }) {
            blocks += buildJsonObject { put("id", userId); put("display_name", peer.str("display_name")); put("blocked_at", Instant.now().toString()) }
        }
        state.hostData.conversations.filter { it.getValue("peer").jsonObject.str("id") == userId }.forEach { c ->
            state.updateChat(c.str("id")) { JsonObject(it + ("chat_available" to JsonPrimitive(false))) }
        }
        ok(buildJsonObject { put("ok", true) })
    }
}

/** `chat <conversation id> <text>`: the caller writes; the host's sockets get chat.message. */
fun callerWrites(state: ServerState, args: String) {
    val id = args.substringBefore(' ')
    val text = args.substringAfter(' ', "").trim().takeIf { it.isNotEmpty() } ?: throw HttpError(400, "BAD_REQUEST", "Usage: chat <conversation id> <text>")
    val message = state.append(id, "user", "DELIVERED", buildJsonObject { put("text", text) })
    state.updateChat(id) { JsonObject(it + ("unread" to JsonPrimitive((it["unread"]?.jsonPrimitive?.long ?: 0L) + 1))) }
    state.emit(state.host.id, "chat.message", buildJsonObject { put("conversation_id", id); put("message", message) })
}

/** `chat-typing <conversation id>`: the caller is typing. */
fun callerTypes(state: ServerState, id: String) {
    state.chat(id)
    state.emit(state.host.id, "chat.typing", buildJsonObject { put("conversation_id", id) })
}

/** `chat-read <conversation id>`: the caller has read everything; the host's messages become READ. */
fun callerReads(state: ServerState, id: String) {
    val messages = state.chat(id).getValue("messages").jsonArray.map { it.jsonObject }
    val last = messages.maxOfOrNull { it.getValue("seq").jsonPrimitive.long } ?: 0L
    state.updateChat(id) { c ->
        JsonObject(c + ("messages" to JsonArray(messages.map { m -> if (m.str("sender") == "host") JsonObject(m + ("status" to JsonPrimitive("READ"))) else m })))
    }
    state.emit(state.host.id, "chat.receipt", buildJsonObject { put("conversation_id", id); put("delivered_seq", last); put("read_seq", last) })
}

/**
 * `chat-history <conversation id> <n>`: the conversation had [n] earlier messages of the caller, a
 * minute apart before its first one (a history longer than a page); the later messages' seq move up by n.
 */
fun callerHistory(state: ServerState, args: String) {
    val id = args.substringBefore(' ')
    val n = args.substringAfter(' ', "").trim().toIntOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "BAD_REQUEST", "Usage: chat-history <conversation id> <n>")
    val messages = state.chat(id).getValue("messages").jsonArray.map { it.jsonObject }
    val first = messages.firstOrNull()?.let { Instant.parse(it.str("sent_at")) } ?: Instant.now()
    val earlier = (1..n).map { k ->
        buildJsonObject {
            put("id", "${id}_h${messages.size + k}")
            put("sender", "user")
            put("text", "Earlier message $k")
            put("seq", k)
            put("status", "READ")
            put("sent_at", first.minusSeconds(60L * (n - k + 1)).toString())
        }
    }
    val later = messages.map { JsonObject(it + ("seq" to JsonPrimitive(it.getValue("seq").jsonPrimitive.long + n))) }
    state.updateChat(id) { JsonObject(it + ("messages" to JsonArray(earlier + later))) }
}
