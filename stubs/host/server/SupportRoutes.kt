/*
 * Part of the stand-in for the platform's server (see StubServer): the writes of the support and
 * account screens. New tickets (with screenshot uploads) and replies, marking notifications read,
 * unblocking, signing out devices, the notification switches, the data export, the marketing and
 * other consents, and the account deletion request (after a step-up, KycRoutes.kt). The reads are
 * in AccountRoutes.kt; the data lives in ServerState.accountData and in [SupportData].
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The support side's own state: data exports by id, consents given, the scheduled deletion. */
class SupportData {
    /** {id, status, download_url, expires_at} by id. */
    val exports = mutableMapOf<String, JsonObject>()
    /** {document, version, accepted_at}, in the order given. */
    val consents = mutableListOf<JsonObject>()
    /** When the host's account is to be deleted; null while no deletion is requested. */
    var deletionScheduledFor: Instant? = null

    fun reset() {
        exports.clear()
        consents.clear()
        deletionScheduledFor = null
    }
}

/** The days between a deletion request and the deletion. */
const val DELETION_NOTICE_DAYS = 7L

/** The string field [name] trimmed, null when absent or blank. */
private fun JsonObject.filled(name: String): String? = text(name)?.trim()?.takeIf { it.isNotEmpty() }

private fun required(body: JsonObject, name: String, label: String): String =
    body.filled(name) ?: throw HttpError(422, "VALIDATION_FAILED", "$label is required")

private fun ServerState.ticketIndex(id: String): Int =
    accountData.tickets.indexOfFirst { it.str("id") == id }.takeIf { it >= 0 } ?: throw HttpError(404, "NOT_FOUND", "No ticket $id")

/** Adds a message by [authorKind] to ticket [id], which then has [status]; the ticket as stored. */
private fun ServerState.addTicketMessage(id: String, authorKind: String, body: String, status: String): JsonObject {
    val i = ticketIndex(id)
    val ticket = accountData.tickets[i]
    val now = Instant.now().toString()
    val message = buildJsonObject {
        put("id", "tm_${accountData.tickets.sumOf { it.getValue("messages").jsonArray.size } + 1}")
        put("body", body)
        put("author_kind", authorKind)
        put("created_at", now)
    }
    val updated = JsonObject(ticket + mapOf(
        "messages" to JsonArray(ticket.getValue("messages").jsonArray + message),
        "status" to JsonPrimitive(status),
        "updated_at" to JsonPrimitive(now),
    ))
    accountData.tickets[i] = updated
    return updated
}

fun supportRoutes(routes: Routes, state: ServerState) {
    val data = state.accountData

    // A new ticket: category, subject and description required; its screenshots are uploads of the
    // host's (at most 3). The description is the thread's first message. A suspended host may
    // still write one (the appeal).
    routes.post("tickets") { request ->
        val account = state.accountByToken(request.bearer) ?: throw HttpError(401, "UNAUTHORIZED", "Sign in to continue")
        val body = request.json()
        val category = required(body, "category", "A category")
        val subject = required(body, "subject", "A subject")
        val description = required(body, "description", "A description")
        val uploadIds = body["upload_ids"]?.let { ids -> (ids as? JsonArray)?.map { it.jsonPrimitive.content } } ?: emptyList()
        if (uploadIds.size > 3) throw HttpError(422, "VALIDATION_FAILED", "Up to 3 screenshots")
        uploadIds.forEach { state.uploaded(it, account) }
        val callId = body.filled("call_id")
        if (callId != null && callId !in state.calls) throw HttpError(404, "NOT_FOUND", "No call $callId")
        val number = (data.tickets.maxOfOrNull { it.str("number").removePrefix("#").toInt() } ?: 1000) + 1
        val now = Instant.now().toString()
        val ticket = buildJsonObject {
            put("id", "t_${data.tickets.size + 1}")
            put("number", "#$number")
            put("category", category)
            put("subject", subject)
            put("status", "OPEN")
            put("call_id", callId)
            put("upload_ids", JsonArray(uploadIds.map { JsonPrimitive(it) }))
            put("messages", JsonArray(listOf(buildJsonObject {
                put("id", "tm_${data.tickets.sumOf { it.getValue("messages").jsonArray.size } + 1}")
                put("body", description)
                put("author_kind", "USER")
                put("created_at", now)
            })))
            put("created_at", now)
            put("updated_at", now)
        }
        data.tickets += ticket
        ok(ticket, 201)
    }

    // The host's reply reopens the ticket for support; a closed ticket takes none.
    routes.post("tickets/{id}/messages") { request ->
        state.signedIn(request)
        val id = request.param("id")
        val message = required(request.json(), "message", "A message")
        if (data.tickets[state.ticketIndex(id)].str("status") == "CLOSED") throw HttpError(409, "TICKET_CLOSED", "This ticket is closed")
        ok(state.addTicketMessage(id, "USER", message, "OPEN"))
    }

    // {ids}: those notifications are read; no ids: all of them.
    routes.post("notifications/read") { request ->
        state.signedIn(request)
        val ids = request.json()["ids"]?.let { (it as? JsonArray)?.map { id -> id.jsonPrimitive.content } }
        data.notifications.replaceAll { n ->
            if (ids == null || n.str("id") in ids) JsonObject(n + ("is_read" to JsonPrimitive(true))) else n
        }
        ok(buildJsonObject { put("ok", true) })
    }

    routes.deleteById("blocks/{id}", state, data.blocks) { id -> "User $id is not blocked" }

    // Another device's session ends; this device's is ended by logging out.
    routes.delete("me/sessions/{id}") { request ->
        state.signedIn(request)
        val id = request.param("id")
        val session = data.sessions.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "NOT_FOUND", "No session $id")
        if (isRequestSession(session, request)) throw HttpError(409, "CURRENT_SESSION", "Log out to end this device's session")
        data.sessions.remove(session)
        ok(buildJsonObject { put("ok", true) })
    }

    routes.post("me/sessions/revoke-others") { request ->
        state.signedIn(request)
        data.sessions.removeIf { !isRequestSession(it, request) }
        ok(buildJsonObject { put("ok", true) })
    }

    // The two switches the host sets; calls and payouts always notify. The app's JSON leaves out a
    // switch at its model's default (on), so a missing switch is on.
    routes.put("me/notification-prefs") { request ->
        state.signedIn(request)
        val body = request.json()
        fun switch(name: String): Boolean = if (name !in body) true else body[name]?.jsonPrimitive?.booleanOrNull
            ?: throw HttpError(400, "BAD_REQUEST", "$name must be true or false")
        data.notificationPrefs = buildJsonObject {
            put("announcements", switch("announcements"))
            put("calls", true)
            put("payouts", true)
            put("lock_screen_preview", switch("lock_screen_preview"))
        }
        ok(data.notificationPrefs)
    }

    // An export starts PENDING; `server export <id> ready` (the platform's export job) finishes it.
    routes.post("me/data-export") { request ->
        state.signedIn(request)
        val export = buildJsonObject {
            put("id", "exp_${state.support.exports.size + 1}")
            put("status", "PENDING")
        }
        state.support.exports[export.str("id")] = export
        ok(export, 201)
    }

    routes.get("me/data-export/{id}") { request ->
        state.signedIn(request)
        val id = request.param("id")
        ok(state.support.exports[id] ?: throw HttpError(404, "NOT_FOUND", "No export $id"))
    }

    routes.post("me/consents") { request ->
        state.signedIn(request)
        val body = request.json()
        state.support.consents += buildJsonObject {
            put("document", required(body, "document", "A document"))
            put("version", required(body, "version", "A version"))
            put("accepted_at", Instant.now().toString())
        }
        ok(buildJsonObject { put("ok", true) })
    }

    // Deletion needs a fresh step-up token; the account goes after the notice period.
    routes.post("me/delete-request") { request ->
        val account = state.signedIn(request)
        state.checkStepUp(account, request.json().filled("step_up_token"))
        val scheduled = state.support.deletionScheduledFor
            ?: Instant.now().plus(DELETION_NOTICE_DAYS, ChronoUnit.DAYS).also { state.support.deletionScheduledFor = it }
        ok(buildJsonObject {
            put("scheduled_for", scheduled.toString())
            put("coins_forfeited", 0)
        })
    }
}

/** `ticket-reply <id> <text>`: support answers ticket [id]; the host is notified. */
fun supportReplies(state: ServerState, args: String) {
    val parts = args.split(" ", limit = 2)
    if (parts.size < 2 || parts[1].isBlank()) throw HttpError(400, "BAD_REQUEST", "Usage: ticket-reply <id> <text>")
    val ticket = state.addTicketMessage(parts[0], "AGENT", parts[1].trim(), "PENDING_USER")
    state.accountData.notifications += buildJsonObject {
        put("id", "n_${state.accountData.notifications.size + 1}")
        put("title", "Support replied")
        put("body", "We've answered your ticket ${ticket.str("number")}.")
        put("link", "app://tickets/${ticket.str("id")}")
        put("created_at", Instant.now().toString())
        put("is_read", false)
    }
}

/** `export <id> ready|failed`: the platform's export job finishes the data export [id]. */
fun finishExport(state: ServerState, args: String) {
    val (id, outcome) = args.split(" ").takeIf { it.size == 2 && it[1] in listOf("ready", "failed") }
        ?: throw HttpError(400, "BAD_REQUEST", "Usage: export <id> ready|failed")
    val export = state.support.exports[id] ?: throw HttpError(404, "NOT_FOUND", "No export $id")
    state.support.exports[id] = JsonObject(export + buildJsonObject {
        put("status", outcome.uppercase())
        if (outcome == "ready") {
            put("download_url", "https://exports.example.com/$id.zip")
            put("expires_at", Instant.now().plus(7, ChronoUnit.DAYS).toString())
        }
    })
}
