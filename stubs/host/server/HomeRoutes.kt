/*
 * Part of the stand-in for the platform's server (see StubServer): the home area's writes (the
 * reads are in HostDataRoutes.kt). PUT host/status (ONLINE, OFFLINE, or PAUSED for pause_minutes;
 * online time is counted while ONLINE) and PUT host/availability ({video, audio, chat}) answer the
 * status and send it as the realtime event "host.status"; PUT host/schedule keeps the weekly slots;
 * GET/POST host/profile-changes (a change waits for review: sim "profile-change"); POST and DELETE
 * host/photos (a photo is an upload of purpose host_photo, in review until decided: sim "photo";
 * a removal closes up the positions); POST and DELETE host/quick-replies (at most 10, 60
 * characters each, in review when added: sim "quick-reply"); POST host/rate-review (one open
 * request at a time: sim "rate-review"). Sim "call-missed" adds a missed call.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

/** At most this many quick replies, each at most [QUICK_REPLY_CHARS] characters. */
const val MAX_QUICK_REPLIES = 10
const val QUICK_REPLY_CHARS = 60

/** The home area's state (ServerState.home). */
class HomeData {
    /** The host's profile changes ({id, field, new_value, status, reason, created_at}), newest last. */
    val profileChanges = mutableListOf<JsonObject>()

    /** When the host went ONLINE (or was last counted), while online. */
    var onlineSince: Instant? = null

    fun reset() {
        profileChanges.clear()
        onlineSince = null
    }
}

private val ServerState.profileChanges get() = home.profileChanges

private fun nextId(prefix: String, items: List<JsonObject>) =
    prefix + (1 + (items.mapNotNull { it.str("id").substringAfterLast('_').toIntOrNull() }.maxOrNull() ?: 0))

/**
 * Sets the host's status to [status] ([pauseMinutes] for PAUSED), adding the time spent ONLINE
 * since the last count to online_seconds_today, and sends it as "host.status" when it changed.
 */
fun ServerState.setHostStatus(status: String, pauseMinutes: Long? = null, accepts: JsonObject? = null): JsonObject {
    val now = Instant.now()
    val old = hostData.status
    val counted = home.onlineSince?.let { ChronoUnit.SECONDS.between(it, now) } ?: 0
    home.onlineSince = if (status == "ONLINE") now else null
    hostData.status = JsonObject(old + mapOf(
        "status" to JsonPrimitive(status),
        "paused_until" to (pauseMinutes?.let { JsonPrimitive(now.plus(it, ChronoUnit.MINUTES).toString()) } ?: JsonNull),
        "online_seconds_today" to JsonPrimitive((old["online_seconds_today"]?.jsonPrimitive?.longOrNull ?: 0) + counted),
    ) + (accepts?.let { mapOf("accepts" to it) } ?: emptyMap()))
    // A heartbeat (ONLINE again) changes only the counted time: no event for it.
    if (old["status"] != hostData.status["status"] || old["accepts"] != hostData.status["accepts"] || pauseMinutes != null) {
        emit(host.id, "host.status", hostData.status)
    }
    return hostData.status
}

fun homeRoutes(routes: Routes, state: ServerState) {
    val data = state.hostData

    routes.put("host/status") { request ->
        val account = state.signedIn(request)
        val body = request.json()
        val minutes = body["pause_minutes"]?.jsonPrimitive?.longOrNull
        val status = body.text("status")
        if (status == "ONLINE" && account.kyc?.recheck == true) throw HttpError(403, "KYC_REQUIRED", "Confirm your identity again to go online")
        val updated = when (status) {
            "ONLINE", "OFFLINE" -> state.setHostStatus(status)
            "PAUSED" -> state.setHostStatus(status, minutes?.takeIf { it > 0 } ?: invalid("A break needs pause_minutes"))
            else -> invalid("status is ONLINE, OFFLINE or PAUSED")
        }
        // Each report the app sends, with the online time counted so far (the start command shows it).
        println("  server: host status $status, online today ${updated.str("online_seconds_today")} s")
        ok(updated)
    }

    routes.put("host/availability") { request ->
        state.signedIn(request)
        val body = request.json()
        fun flag(name: String) = body[name]?.jsonPrimitive?.booleanOrNull ?: invalid("$name is required")
        val accepts = buildJsonObject { put("calls", flag("audio")); put("video", flag("video")); put("chat", flag("chat")) }
        ok(state.setHostStatus(data.status.str("status"), null, accepts))
    }

    routes.put("host/schedule") { request ->
        state.signedIn(request)
        val body = request.json()
        val time = Regex("([01][0-9]|2[0-3]):[0-5][0-9]")
        val slots = (body["slots"] as? JsonArray ?: invalid("slots is required")).map { it.jsonObject }
        for (slot in slots) {
            val day = slot["day"]?.jsonPrimitive?.longOrNull
            val start = slot.text("start").orEmpty()
            val end = slot.text("end").orEmpty()
            if (day == null || day !in 1..7) invalid("A slot's day is 1 (Monday) to 7 (Sunday)")
            if (!time.matches(start) || !time.matches(end)) invalid("Times are HH:mm")
            if (start >= end) invalid("A slot ends after it starts")
        }
        if (slots.map { it.getValue("day") }.toSet().size != slots.size) invalid("One slot a day")
        val reminders = body["reminders"]?.jsonPrimitive?.booleanOrNull
        data.schedule = JsonObject(data.schedule + mapOf(
            "slots" to JsonArray(slots.sortedBy { it["day"]?.jsonPrimitive?.longOrNull }),
            "updated_at" to JsonPrimitive(Instant.now().toString()),
        ) + (reminders?.let { mapOf("reminders" to JsonPrimitive(it)) } ?: emptyMap()))
        ok(data.schedule)
    }

    routes.get("host/profile-changes") { request ->
        state.signedIn(request)
        ok(buildJsonObject { put("items", JsonArray(state.profileChanges.reversed())) })
    }

    routes.post("host/profile-changes") { request ->
        state.signedIn(request)
        val body = request.json()
        val fields = listOf("display_name", "bio", "city").mapNotNull { f -> body.text(f)?.let { f to it.trim() } }
        val (field, value) = fields.singleOrNull() ?: invalid("Send one field to change")
        if (value.isEmpty()) invalid("The new ${field.replace('_', ' ')} is empty")
        if (state.profileChanges.any { it.str("field") == field && it.str("status") == "PENDING" }) {
            throw HttpError(409, "CONFLICT", "A change of your ${field.replace('_', ' ')} is already in review")
        }
        val change = buildJsonObject {
            put("id", nextId("pc_", state.profileChanges))
            put("field", field)
            put("new_value", value)
            put("status", "PENDING")
            put("reason", JsonNull)
            put("created_at", Instant.now().toString())
        }
        state.profileChanges += change
        ok(change)
    }

    routes.post("host/photos") { request ->
        val account = state.signedIn(request)
        val upload = state.uploaded(request.json().text("upload_id"), account, "host_photo")
        if (data.photos.size >= 6) invalid("At most 6 photos")
        val photo = buildJsonObject {
            put("id", nextId("ph_", data.photos))
            put("url", uploadUrl(request, upload))
            put("status", "PENDING")
            put("position", (data.photos.maxOfOrNull { it["position"]?.jsonPrimitive?.longOrNull ?: 0 } ?: -1) + 1)
        }
        data.photos += photo
        ok(photo)
    }

    // The photos after a removed one move up: the first is the main photo (position 0) again.
    routes.deleteById("host/photos/{id}", state, data.photos, removed = {
        val ordered = data.photos.sortedBy { it["position"]?.jsonPrimitive?.longOrNull ?: 0 }
        data.photos.clear()
        ordered.forEachIndexed { i, photo -> data.photos += JsonObject(photo + ("position" to JsonPrimitive(i))) }
    }) { id -> "No photo $id" }

    routes.post("host/quick-replies") { request ->
        state.signedIn(request)
        val text = request.json().text("text")?.trim().orEmpty()
        if (text.isEmpty()) invalid("Type a reply")
        if (text.length > QUICK_REPLY_CHARS) invalid("A quick reply is at most $QUICK_REPLY_CHARS characters")
        if (data.quickReplies.size >= MAX_QUICK_REPLIES) invalid("You can keep up to $MAX_QUICK_REPLIES quick replies")
        val reply = buildJsonObject { put("id", nextId("qr_", data.quickReplies)); put("text", text); put("status", "PENDING") }
        data.quickReplies += reply
        ok(reply)
    }

    routes.deleteById("host/quick-replies/{id}", state, data.quickReplies) { id -> "No quick reply $id" }

    routes.post("host/rate-review") { request ->
        state.signedIn(request)
        val message = request.json().text("message")?.trim().orEmpty()
        if (message.length < 10) invalid("Tell us why in at least 10 characters")
        if (data.rateReviews.any { it.str("status") == "PENDING" }) throw HttpError(409, "CONFLICT", "A rate review is already open")
        val review = buildJsonObject {
            put("id", nextId("rr_", data.rateReviews))
            put("status", "PENDING")
            put("reason", message)
            put("note", JsonNull)
            put("created_at", Instant.now().toString())
        }
        data.rateReviews += review
        ok(review)
    }
}

/** Sim "call-missed <caller>": a video call from <caller> (a new user) that the host missed just now. */
fun simCallMissed(state: ServerState, caller: String) {
    val n = 1 + (state.calls.keys.mapNotNull { it.removePrefix("call_").toIntOrNull() }.maxOrNull() ?: 100)
    val peer = state.calls.values.map { it.getValue("peer").jsonObject }.firstOrNull { it.str("display_name") == caller }
        ?: buildJsonObject { put("id", "u_${900 + n}"); put("type", "USER"); put("display_name", caller); put("avatar_url", JsonNull); put("rating", JsonNull) }
    state.calls["call_$n"] = buildJsonObject {
        put("id", "call_$n"); put("type", "VIDEO"); put("status", "MISSED"); put("peer", peer)
        put("created_at", Instant.now().toString())
    }
}

/** Sim "quick-reply <id> approve|reject <reason>" and "photo <id> approve|reject <reason>": the review team decides on one of [items]. */
fun simItemReview(items: MutableList<JsonObject>, action: String, text: String) {
    val words = text.split(" ", limit = 3)
    val i = items.indexOfFirst { it.str("id") == words[0] }.takeIf { it >= 0 } ?: throw HttpError(404, "NOT_FOUND", "No $action ${words[0]}")
    items[i] = JsonObject(items[i] + when {
        words.getOrNull(1) == "approve" -> mapOf("status" to JsonPrimitive("APPROVED"), "rejection_reason" to JsonNull)
        words.getOrNull(1) == "reject" && words.size == 3 -> mapOf("status" to JsonPrimitive("REJECTED"), "rejection_reason" to JsonPrimitive(words[2]))
        else -> throw HttpError(400, "BAD_REQUEST", "Usage: $action <id> approve|reject <reason>")
    })
}

/** Sim "profile-change approve | reject <reason>": the review team decides the oldest change in review. */
fun simProfileChange(state: ServerState, args: String) {
    val i = state.profileChanges.indexOfFirst { it.str("status") == "PENDING" }
    if (i < 0) throw HttpError(409, "CONFLICT", "No profile change in review")
    val change = state.profileChanges[i]
    val reason = args.substringAfter(' ', "").trim()
    state.profileChanges[i] = when (args.substringBefore(' ')) {
        "approve" -> {
            state.host.profile = JsonObject(state.host.profile + (change.str("field") to change.getValue("new_value")))
            JsonObject(change + ("status" to JsonPrimitive("APPROVED")))
        }
        "reject" -> JsonObject(change + mapOf("status" to JsonPrimitive("REJECTED"), "reason" to JsonPrimitive(reason.ifEmpty { "Not allowed" })))
        else -> throw HttpError(400, "BAD_REQUEST", "Usage: profile-change approve | reject <reason>")
    }
}

/**
 * Sim "rate-review approve | reject <note>": the platform decides the open rate review; an
 * approval moves the host up a tier and raises the rates (and what the host earns) by a fifth.
 */
fun simRateReview(state: ServerState, args: String) {
    val data = state.hostData
    val i = data.rateReviews.indexOfFirst { it.str("status") == "PENDING" }
    if (i < 0) throw HttpError(409, "CONFLICT", "No rate review is open")
    val note = args.substringAfter(' ', "").trim()
    val approved = when (args.substringBefore(' ')) {
        "approve" -> true
        "reject" -> false
        else -> throw HttpError(400, "BAD_REQUEST", "Usage: rate-review approve | reject <note>")
    }
    data.rateReviews[i] = JsonObject(data.rateReviews[i] + mapOf(
        "status" to JsonPrimitive(if (approved) "APPROVED" else "DECLINED"),
        "note" to JsonPrimitive(note.ifEmpty { if (approved) "Your rates are raised." else "Not this time." }),
    ))
    val card = data.rateCard
    val tiers = listOf("BRONZE", "SILVER", "GOLD", "PLATINUM")
    data.rateCard = if (!approved) card else JsonObject(card + buildJsonObject {
        put("tier", tiers.getOrElse(tiers.indexOf(card.str("tier")) + 1) { card.str("tier") })
        put("next_review_at", Instant.now().plus(90, ChronoUnit.DAYS).toString())
        for (kind in listOf("video", "audio", "chat")) {
            put("${kind}_rate", card.getValue("${kind}_rate").jsonPrimitive.longOrNull!! * 6 / 5)
            put("${kind}_earn", money(card.getValue("${kind}_earn").jsonObject.getValue("paise").jsonPrimitive.longOrNull!! * 6 / 5))
        }
    })
}
