/*
 * Part of the stand-in for the platform's server (see StubServer): the seed host's working data and
 * the endpoints that read it: dashboard, missed calls, conversations and messages, quick replies,
 * reels, earnings, payouts and payout accounts, schedule, rate card and reviews, photos. The data is
 * seeded from seed.json's "host_data"; a seed entry's "ago_minutes" becomes its time before now.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/** The seed host's data: lists of wire objects, changed in place by the writes. */
class HostData {
    var status = JsonObject(emptyMap())
    var rateCard = JsonObject(emptyMap())
    var schedule = JsonObject(emptyMap())
    var kpis = JsonObject(emptyMap())
    /** Each {conversation fields..., messages: [...]}. */
    val conversations = mutableListOf<JsonObject>()
    val quickReplies = mutableListOf<JsonObject>()
    val reels = mutableListOf<JsonObject>()
    val earnings = mutableListOf<JsonObject>()
    val payouts = mutableListOf<JsonObject>()
    val payoutAccounts = mutableListOf<JsonObject>()
    val rateReviews = mutableListOf<JsonObject>()
    val photos = mutableListOf<JsonObject>()
    /** Sim "chat-send-fail": the host's next sends that fail on the server's side. */
    var failingSends = 0
    /** Sim "page-fail": the next requests for a list's later page (one with a cursor) that fail. */
    var failingPages = 0

    /** Back to [seed]; its "calls" (ended and missed calls of the host) are added to [calls], an ended one connected when it was made. */
    fun reset(seed: JsonObject?, calls: MutableMap<String, JsonObject>, now: Instant = Instant.now()) {
        val d = seed ?: JsonObject(emptyMap())
        d["calls"]?.jsonArray?.forEach { val c = stamp(it.jsonObject, "created_at", now); calls[c.str("id")] = if (c.str("status") == "ENDED") JsonObject(c + ("connected_at" to c.getValue("created_at"))) else c }
        fun obj(name: String) = d[name]?.jsonObject ?: JsonObject(emptyMap())
        fun list(name: String, into: MutableList<JsonObject>, field: String) {
            into.clear()
            d[name]?.jsonArray?.forEach { into += stamp(it.jsonObject, field, now) }
        }
        failingSends = 0
        failingPages = 0
        status = obj("status"); rateCard = obj("rate_card"); schedule = obj("schedule"); kpis = obj("kpis")
        list("quick_replies", quickReplies, "created_at")
        list("reels", reels, "created_at")
        list("earnings", earnings, "created_at")
        list("payouts", payouts, "created_at")
        list("payout_accounts", payoutAccounts, "created_at")
        list("rate_reviews", rateReviews, "created_at")
        list("photos", photos, "created_at")
        conversations.clear()
        d["conversations"]?.jsonArray?.forEach { c ->
            val messages = c.jsonObject.getValue("messages").jsonArray.map { stamp(it.jsonObject, "sent_at", now) }
            conversations += JsonObject(c.jsonObject + ("messages" to JsonArray(messages)))
        }
    }

    companion object {
        /** [o] with its "ago_minutes" turned into [field] = that many minutes before [now]. */
        fun stamp(o: JsonObject, field: String, now: Instant): JsonObject {
            val ago = o["ago_minutes"]?.jsonPrimitive?.long ?: return o
            return JsonObject(o - "ago_minutes" + (field to JsonPrimitive(now.minus(ago, ChronoUnit.MINUTES).toString())))
        }
    }
}

/** Paise as the app shows money: "₹1,234" or "₹1,234.50" (Indian grouping). */
fun money(paise: Long): JsonObject = buildJsonObject {
    put("paise", paise)
    val rupees = Math.abs(paise) / 100
    val digits = rupees.toString()
    val grouped = if (digits.length <= 3) digits else {
        val head = digits.dropLast(3)
        head.reversed().chunked(2).joinToString(",").reversed() + "," + digits.takeLast(3)
    }
    val sign = if (paise < 0) "-" else ""
    put("display", "$sign₹$grouped" + if (paise % 100 != 0L) ".%02d".format(Math.abs(paise) % 100) else "")
}

private fun JsonObject.long(name: String): Long = this[name]?.jsonPrimitive?.longOrNull ?: 0L
private fun JsonObject.instant(name: String): Instant? = (this[name] as? JsonPrimitive)?.contentOrNull?.let { runCatching { Instant.parse(it) }.getOrNull() }

/** A page of [items] after [cursor] (an index), [limit] long, as {items, page: {next_cursor}}. */
private fun page(items: List<JsonElement>, cursor: String?, limit: Long?, name: String = "items"): JsonObject {
    val from = cursor?.toIntOrNull() ?: 0
    val to = minOf(items.size, from + (limit ?: 20L).toInt())
    return buildJsonObject {
        put(name, JsonArray(items.subList(minOf(from, items.size), to)))
        putJsonObject("page") { put("next_cursor", if (to < items.size) to.toString() else null) }
    }
}

private fun startOf(period: String, now: Instant): Instant? {
    val today = LocalDate.now(ZoneOffset.UTC)
    return when (period) {
        "today" -> today
        "week" -> today.minusDays(6)
        "month" -> today.withDayOfMonth(1)
        else -> null
    }?.atStartOfDay()?.toInstant(ZoneOffset.UTC)
}

/** Earnings are on hold this long before they can be withdrawn (the app's "48-hour holding period"). */
const val HOLD_HOURS = 48L

/**
 * The earnings summary, computed from the earning items and payouts: by_source covers [period]
 * (today, week, month; anything else: lifetime); on_hold is what was earned in the last [HOLD_HOURS].
 */
fun summary(data: HostData, period: String = "today"): JsonObject {
    val now = Instant.now()
    fun total(period: String, type: String? = null) = data.earnings.filter { item ->
        (type == null || item.str("type") == type) &&
            (startOf(period, now)?.let { from -> item.instant("created_at")?.let { !it.isBefore(from) } } ?: true)
    }.sumOf { it.getValue("amount").jsonObject.long("paise") }
    val lifetime = total("lifetime")
    val heldFrom = now.minus(HOLD_HOURS, ChronoUnit.HOURS)
    val onHold = data.earnings.filter { it.instant("created_at")?.isAfter(heldFrom) == true }.sumOf { it.getValue("amount").jsonObject.long("paise") }
    val paidOut = data.payouts.filter { it.str("status") != "FAILED" }.sumOf { it.getValue("amount").jsonObject.long("paise") }
    return buildJsonObject {
        put("today", money(total("today")))
        put("week", money(total("week")))
        put("month", money(total("month")))
        put("lifetime", money(lifetime))
        put("available", money(maxOf(0, lifetime - onHold - paidOut)))
        put("on_hold", money(onHold))
        putJsonObject("by_source") {
            for ((key, type) in listOf("video" to "VIDEO", "audio" to "AUDIO", "chat" to "CHAT", "gifts" to "GIFT")) put(key, money(total(period, type)))
        }
    }
}

/** A conversation as listed: its fields with last_message and updated_at from its messages. */
private fun conversationView(c: JsonObject): JsonObject {
    val last = c.getValue("messages").jsonArray.lastOrNull()?.jsonObject
    return JsonObject(c - "messages" + buildJsonObject {
        put("last_message", last ?: JsonNull)
        put("updated_at", last?.str("sent_at") ?: c.str("created_at"))
    })
}

private fun ServerState.conversation(id: String): JsonObject =
    hostData.conversations.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "NOT_FOUND", "No conversation $id")

private fun ServerState.replaceConversation(id: String, change: (JsonObject) -> JsonObject) {
    val i = hostData.conversations.indexOfFirst { it.str("id") == id }
    hostData.conversations[i] = change(hostData.conversations[i])
}

fun hostDataRoutes(routes: Routes, state: ServerState) {
    val data = state.hostData

    routes.get("host/dashboard") { request ->
        state.signedIn(request)
        val todayStart = startOf("today", Instant.now())!!
        val calls = state.calls.values
        val missed = calls.filter { it.str("status") == "MISSED" }
        val answered = calls.filter { it.str("status") == "ENDED" }
        val seconds = answered.sumOf { it.long("duration_seconds") }
        val repliedTo = data.conversations.count { c -> c.getValue("messages").jsonArray.any { it.jsonObject.str("sender") == "host" } }
        ok(buildJsonObject {
            put("status", data.status)
            put("earnings", summary(data))
            putJsonObject("kpis") {
                put("calls_received", calls.size)
                put("answered", answered.size)
                put("missed", missed.size)
                put("answer_rate_pct", if (calls.isEmpty()) 0 else answered.size * 100 / calls.size)
                put("minutes", seconds / 60)
                put("avg_call_seconds", if (answered.isEmpty()) 0 else seconds / answered.size)
                put("rating", data.kpis.getValue("rating"))
                put("online_hours", data.status.long("online_seconds_today") / 3600.0)
                put("chat_reply_rate_pct", if (data.conversations.isEmpty()) 0 else repliedTo * 100 / data.conversations.size)
            }
            put("rate_card", data.rateCard)
            data.kpis["online_target_minutes"]?.let { put("online_target_minutes", it) }
            put("unread_chats", data.conversations.sumOf { it.long("unread") })
            put("missed_calls_today", missed.count { c -> c.instant("created_at")?.let { !it.isBefore(todayStart) } == true })
        })
    }

    routes.get("host/missed-calls") { request ->
        state.signedIn(request)
        val items = state.calls.values.filter { it.str("status") == "MISSED" }
            .sortedByDescending { it.str("created_at") }
            .map { c -> buildJsonObject { put("call_id", c.str("id")); put("caller", c.getValue("peer")); put("call_type", c.str("type")); put("at", c.str("created_at")) } }
        ok(page(items, request.query["cursor"], null))
    }

    routes.get("conversations") { request ->
        state.signedIn(request)
        val items = data.conversations.map { conversationView(it) }
            .filter { request.query["filter"] != "unread" || it.long("unread") > 0 }
            .filter { c -> request.query["user_id"]?.let { c.getValue("peer").jsonObject.str("id") == it } ?: true }
            .sortedByDescending { it.str("updated_at") }
        ok(page(items, request.query["cursor"], request.query["limit"]?.toLongOrNull()))
    }

    routes.get("conversations/{id}") { request ->
        state.signedIn(request)
        ok(conversationView(state.conversation(request.param("id"))))
    }

    routes.get("conversations/{id}/messages") { request ->
        state.signedIn(request)
        val before = request.query["before"]
        val all = state.conversation(request.param("id")).getValue("messages").jsonArray.map { it.jsonObject }
            .filter { before == null || it.str("sent_at") < before }
        val limit = request.query["limit"]?.toIntOrNull() ?: 40
        ok(buildJsonObject {
            put("items", JsonArray(all.takeLast(limit)))
            put("has_more", all.size > limit)
        })
    }

    routes.post("conversations/{id}/read") { request ->
        state.signedIn(request)
        val id = request.param("id")
        state.conversation(id)
        state.replaceConversation(id) { JsonObject(it + ("unread" to JsonPrimitive(0))) }
        ok(buildJsonObject { put("ok", true) })
    }

    routes.get("host/quick-replies") { request ->
        state.signedIn(request)
        ok(JsonArray(data.quickReplies))
    }

    routes.get("host/reels") { request ->
        state.signedIn(request)
        val items = data.reels.filter { r -> request.query["status"]?.let { r.str("status") == it } ?: true }
            .sortedByDescending { it.str("created_at") }
        ok(page(items, request.query["cursor"], request.query["limit"]?.toLongOrNull()))
    }

    routes.get("host/reels/{id}") { request ->
        state.signedIn(request)
        val id = request.param("id")
        ok(data.reels.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "NOT_FOUND", "No reel $id"))
    }

    routes.get("host/earnings/summary") { request ->
        state.signedIn(request)
        ok(summary(data, request.query["period"] ?: "today"))
    }

    routes.get("host/earnings/items") { request ->
        state.signedIn(request)
        val from = startOf(request.query["period"] ?: "all", Instant.now())
        val items = data.earnings.filter { i -> request.query["type"]?.let { i.str("type") == it } ?: true }
            .filter { i -> from == null || i.instant("created_at")?.let { !it.isBefore(from) } == true }
            .sortedByDescending { it.str("created_at") }
        ok(page(items, request.query["cursor"], request.query["limit"]?.toLongOrNull()))
    }

    routes.get("host/payouts") { request ->
        state.signedIn(request)
        ok(page(data.payouts.sortedByDescending { it.str("created_at") }, request.query["cursor"], request.query["limit"]?.toLongOrNull()))
    }

    routes.get("host/payouts/preview") { request ->
        state.signedIn(request)
        val amount = request.query["amount"]?.toLongOrNull() ?: throw HttpError(400, "BAD_REQUEST", "amount is required")
        state.checkWithdrawal(amount) // MoneyRoutes.kt: the withdraw screen shows why an amount is refused
        // TDS at 1% with a PAN on file (the seed host's "pan" onboarding step is done), 20% without.
        val panDone = state.host.onboarding.getValue("steps").jsonArray.any { it.jsonObject.str("id") == "pan" && it.jsonObject.str("status") == "DONE" }
        val rateBp = if (panDone) 100L else 2000L
        val tds = amount * rateBp / 10_000
        ok(buildJsonObject { put("amount", money(amount)); put("tds", money(tds)); put("net", money(amount - tds)); put("tds_rate_bp", rateBp) })
    }

    routes.get("host/payout-accounts") { request ->
        state.signedIn(request)
        ok(buildJsonObject { put("accounts", JsonArray(data.payoutAccounts)) })
    }

    routes.get("host/schedule") { request ->
        state.signedIn(request)
        ok(data.schedule)
    }

    routes.get("host/rate-card") { request ->
        state.signedIn(request)
        ok(data.rateCard)
    }

    routes.get("host/rate-review") { request ->
        state.signedIn(request)
        ok(JsonArray(data.rateReviews.sortedByDescending { it.str("created_at") }))
    }

    routes.get("host/photos") { request ->
        state.signedIn(request)
        ok(JsonArray(data.photos.sortedBy { it.long("position") }))
    }
}
