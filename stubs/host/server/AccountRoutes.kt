/*
 * Part of the stand-in for the platform's server (see StubServer): the host's account side and the
 * endpoints that read it: notifications, support tickets, legal pages, blocked users, signed-in
 * devices, notification switches, and the onboarding's agreement and training. The
 * data is seeded from seed.json's "account_data"; a seed entry's "ago_minutes" becomes its time
 * before now (as in HostData).
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.Instant

/** The seed host's account data: wire objects, as the app reads them. */
class AccountData {
    val notifications = mutableListOf<JsonObject>()
    /** Each a ticket with its messages; updated_at is its last message's time. */
    val tickets = mutableListOf<JsonObject>()
    /** Legal pages by slug. */
    val pages = mutableMapOf<String, JsonObject>()
    val blocks = mutableListOf<JsonObject>()
    /** Signed-in devices, each with its session's access_token (the device of a request is the one of its token). */
    val sessions = mutableListOf<JsonObject>()
    var notificationPrefs = JsonObject(emptyMap())
    /** {version, body} of the host agreement. */
    var agreement = JsonObject(emptyMap())
    /** {cards, quiz} of the training. */
    var training = JsonObject(emptyMap())
    /** {answers, pass_pct, retry_after_s}: the training quiz's key (AgreementRoutes.kt). */
    var quizKey = JsonObject(emptyMap())

    /** Back to [seed]. */
    fun reset(seed: JsonObject?, now: Instant = Instant.now()) {
        val d = seed ?: JsonObject(emptyMap())
        fun list(name: String, into: MutableList<JsonObject>, field: String) {
            into.clear()
            d[name]?.jsonArray?.forEach { into += HostData.stamp(it.jsonObject, field, now) }
        }
        list("notifications", notifications, "created_at")
        list("blocks", blocks, "blocked_at")
        list("sessions", sessions, "last_seen_at")
        tickets.clear()
        d["tickets"]?.jsonArray?.forEach { t ->
            val messages = t.jsonObject.getValue("messages").jsonArray.map { HostData.stamp(it.jsonObject, "created_at", now) }
            val created = messages.first().str("created_at")
            tickets += JsonObject(t.jsonObject + buildJsonObject {
                put("messages", JsonArray(messages))
                put("created_at", created)
                put("updated_at", messages.last().str("created_at"))
            })
        }
        pages.clear()
        d["pages"]?.jsonObject?.forEach { (slug, page) -> pages[slug] = page.jsonObject }
        notificationPrefs = d["notification_prefs"]?.jsonObject ?: JsonObject(emptyMap())
        agreement = d["agreement"]?.jsonObject ?: JsonObject(emptyMap())
        training = d["training"]?.jsonObject ?: JsonObject(emptyMap())
        quizKey = d["quiz_key"]?.jsonObject ?: JsonObject(emptyMap())
    }
}

/** Whether the onboarding step [id] of [account] is DONE. */
private fun stepDone(account: Account, id: String): Boolean =
    account.onboarding["steps"]?.jsonArray?.any { it.jsonObject.str("id") == id && it.jsonObject.str("status") == "DONE" } == true

/** Whether [session] is the one of [request]'s own token (the device asking). */
fun isRequestSession(session: JsonObject, request: Request): Boolean = session.text("access_token") == request.bearer

/** A page of [items] after [cursor] (an index), 20 long, as {items, page: {next_cursor}}. */
private fun pageOf(items: List<JsonElement>, cursor: String?): JsonObject {
    val from = minOf(items.size, cursor?.toIntOrNull() ?: 0)
    val to = minOf(items.size, from + 20)
    return buildJsonObject {
        put("items", JsonArray(items.subList(from, to)))
        putJsonObject("page") { put("next_cursor", if (to < items.size) to.toString() else null) }
    }
}

fun accountRoutes(routes: Routes, state: ServerState) {
    val data = state.accountData

    routes.get("notifications") { request ->
        state.signedIn(request)
        ok(pageOf(data.notifications.sortedByDescending { it.str("created_at") }, request.query["cursor"]))
    }

    routes.get("tickets") { request ->
        state.signedIn(request)
        val status = request.query["status"]
        val list = data.tickets.filter { status == null || it.str("status") == status }
            .sortedByDescending { it.str("updated_at") }
            .map { JsonObject(it - "messages") }
        ok(pageOf(list, request.query["cursor"]))
    }

    routes.get("tickets/{id}") { request ->
        state.signedIn(request)
        val id = request.param("id")
        ok(data.tickets.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "NOT_FOUND", "No ticket $id"))
    }

    routes.get("pages/{slug}") { request ->
        val slug = request.param("slug")
        ok(data.pages[slug] ?: throw HttpError(404, "NOT_FOUND", "No page $slug"))
    }

    routes.get("blocks") { request ->
        state.signedIn(request)
        ok(buildJsonObject { put("blocks", JsonArray(data.blocks.sortedByDescending { it.str("blocked_at") })) })
    }

    routes.get("me/sessions") { request ->
        state.signedIn(request)
        // "current" marks the session of the token asking; the tokens themselves are not shown.
        ok(JsonArray(data.sessions.sortedByDescending { it.str("last_seen_at") }
            .map { JsonObject(it - "access_token" + ("current" to JsonPrimitive(isRequestSession(it, request)))) }))
    }

    routes.get("me/notification-prefs") { request ->
        state.signedIn(request)
        ok(data.notificationPrefs)
    }

    // GET host/kyc: KycRoutes.kt.

    routes.get("host/agreement") { request ->
        val account = state.signedIn(request)
        ok(JsonObject(data.agreement + ("accepted" to JsonPrimitive(stepDone(account, "agreement")))))
    }

    routes.get("host/training") { request ->
        val account = state.signedIn(request)
        ok(JsonObject(data.training + ("passed" to JsonPrimitive(stepDone(account, "training")))))
    }
}
