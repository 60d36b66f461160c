/*
 * Part of the stand-in for the platform's server (see StubServer): the host's side of a call
 * (accept, decline, the RTC join and leave reports, heartbeat, rejoin with a fresh token, end,
 * rating) and the other side as sim actions (`call <caller> audio|video` rings the host, `call-join`
 * the caller joins the channel, `call-end` the caller hangs up, `call-balance <seconds left>` the
 * caller's balance runs low, `call-drop` the host's channel drops, `call-token-expiring` the host's
 * RTC token nears its expiry). The call becomes ACTIVE when both sides have joined the channel;
 * every change is in state.calls and, where the app is told, sent as a "call.*" realtime event.
 * An ACTIVE call bills a minute at a time ("call.earning"); the ended call's earning goes to the ledger.
 */
package server

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.time.Duration
import java.time.Instant
import java.util.Timer
import java.util.TimerTask

/** The simulated caller's uid in a call's RTC channel (the host joins as 1). */
const val CALLER_RTC_UID = 2

private val RUNNING = listOf("RINGING", "ACCEPTED", "ACTIVE")

private fun JsonObject.with(vararg fields: Pair<String, JsonElement>) = JsonObject(this + fields)

private fun ServerState.call(id: String): JsonObject = calls[id] ?: throw HttpError(404, "NOT_FOUND", "No call $id")

/** The latest call that still rings or runs, for the caller's sim actions. */
private fun ServerState.runningCall(): JsonObject =
    calls.values.lastOrNull { it.str("status") in RUNNING } ?: throw HttpError(409, "CONFLICT", "No call rings or runs")

/** What the host earns a minute of a call of [type] (the rate card's video_earn / audio_earn). */
private fun ServerState.earningPerMin(type: String): JsonElement =
    hostData.rateCard[if (type == "VIDEO") "video_earn" else "audio_earn"] ?: buildJsonObject { put("paise", 0); put("display", "₹0") }

/** What the host earns for [minutes] of [call]. */
private fun ServerState.earned(call: JsonObject, minutes: Long): JsonObject =
    money(minutes * earningPerMin(call.str("type")).jsonObject.getValue("paise").jsonPrimitive.long)

/** The seconds since [call] connected (0 before it did). */
private fun connectedSeconds(call: JsonObject): Long {
    val connected = (call["connected_at"] as? JsonPrimitive)?.takeIf { it.isString }?.content?.let(Instant::parse)
    return connected?.let { Duration.between(it, Instant.now()).seconds } ?: 0
}

/** The billing clock: every call's minutes run on this one daemon thread. */
private val billing = Timer("call-billing", true)

/**
 * While the call [id] stays ACTIVE since [connectedAt], each billed minute (a second into it)
 * sends "call.earning" with its number and the call's earning so far.
 */
private fun ServerState.bill(id: String, connectedAt: String) {
    billing.schedule(object : TimerTask() {
        override fun run() {
            synchronized(this@bill) {
                val call = calls[id]?.takeIf { it.str("status") == "ACTIVE" && it.str("connected_at") == connectedAt }
                if (call == null) { cancel(); return }
                val minutes = (connectedSeconds(call) + 59) / 60
                emit(host.id, "call.earning", buildJsonObject { put("call_id", id); put("earning", earned(call, minutes)); put("minute_no", minutes) })
            }
        }
    }, 1000, 60_000)
}

/**
 * The call as ended now by [reason]: its duration from connected_at, the minutes billed; billed
 * minutes add one earning to the ledger (sent as "earnings.updated").
 */
private fun ServerState.finish(call: JsonObject, status: String, reason: String): JsonObject {
    val seconds = connectedSeconds(call)
    val minutes = (seconds + 59) / 60
    val ended = call.with(
        "status" to JsonPrimitive(status), "end_reason" to JsonPrimitive(reason),
        "duration_seconds" to JsonPrimitive(seconds), "minutes_billed" to JsonPrimitive(minutes),
    )
    calls[call.str("id")] = ended
    if (minutes > 0) {
        val kind = if (call.str("type") == "VIDEO") "Video call" else "Audio call"
        val label = "$kind with ${call.getValue("peer").jsonObject.str("display_name")} · $minutes min"
        addLedgerEntry(call.str("type"), label, earned(call, minutes), call.str("id"))
    }
    return ended
}

/** Sends the host a "call.state" event for [call]. */
private fun ServerState.tell(call: JsonObject, reason: String? = null) = emit(host.id, "call.state", buildJsonObject {
    put("call_id", call.str("id")); put("state", call.str("status")); put("reason", reason); put("call", call)
})

/** Marks [side] ("host" or "caller") joined; with both sides in the channel the call becomes ACTIVE. */
private fun ServerState.joined(call: JsonObject, side: String): JsonObject {
    var now = call.with("${side}_joined" to JsonPrimitive(true))
    val both = now["host_joined"]?.jsonPrimitive?.boolean == true && now["caller_joined"]?.jsonPrimitive?.boolean == true
    if (both && now.str("status") == "ACCEPTED") {
        now = now.with("status" to JsonPrimitive("ACTIVE"), "connected_at" to JsonPrimitive(Instant.now().toString()))
        calls[now.str("id")] = now
        tell(now)
        bill(now.str("id"), now.str("connected_at"))
    }
    calls[now.str("id")] = now
    return now
}

/** The host's RTC credentials for [call]: its channel and its current token (rtc_token). */
private fun agora(call: JsonObject) = buildJsonObject {
    put("app_id", "stub-agora-app"); put("token", call.str("rtc_token"))
    put("channel_name", call.str("channel_name")); put("uid", 1)
}

/** Sim "call <caller> audio|video": the caller rings the host; sent as "call.incoming". */
fun simCallRings(state: ServerState, args: String) {
    val caller = args.substringBeforeLast(' ').trim().takeIf { it.isNotEmpty() && ' ' in args } ?: throw HttpError(400, "BAD_REQUEST", "Usage: call <caller> audio|video")
    val type = when (args.substringAfterLast(' ')) { "audio" -> "AUDIO"; "video" -> "VIDEO"; else -> throw HttpError(400, "BAD_REQUEST", "Usage: call <caller> audio|video") }
    val n = 1 + (state.calls.keys.mapNotNull { it.removePrefix("call_").toIntOrNull() }.maxOrNull() ?: 100)
    val peer = state.calls.values.map { it.getValue("peer").jsonObject }.firstOrNull { it.str("display_name") == caller }
        ?: buildJsonObject { put("id", "u_${900 + n}"); put("type", "USER"); put("display_name", caller); put("avatar_url", JsonNull); put("rating", JsonNull) }
    val call = buildJsonObject {
        put("id", "call_$n"); put("type", type); put("status", "RINGING"); put("peer", peer)
        put("created_at", Instant.now().toString()); put("channel_name", "ch_call_$n")
    }
    state.calls["call_$n"] = call
    state.emit(state.host.id, "call.incoming", buildJsonObject {
        put("call", call); put("caller", peer); put("earning_per_min", state.earningPerMin(type))
        put("expires_at", Instant.now().plusSeconds(30).toString())
    })
}

/** Sim "call-join": the caller joins the running call's channel. */
fun simCallJoins(state: ServerState) {
    state.joined(state.runningCall(), "caller")
}

/** Sim "call-end": the caller hangs up the running call; the host is told. */
fun simCallEnds(state: ServerState) {
    val call = state.runningCall()
    state.tell(state.finish(call, if (call.str("status") == "RINGING") "CANCELLED" else "ENDED", "PEER_HANGUP"))
}

/** Sim "call-drop": the network drops the host's channel of the running call (the app rejoins). */
fun simCallDrops(state: ServerState) {
    val call = state.runningCall()
    state.calls[call.str("id")] = call.with("host_joined" to JsonPrimitive(false), "dropped_at" to JsonPrimitive(Instant.now().toString()))
}

/** Sim "call-token-expiring": the host's RTC token of the running call expires in 30 seconds (the app renews it). */
fun simCallTokenExpiring(state: ServerState) {
    val call = state.runningCall()
    state.calls[call.str("id")] = call.with("token_expires_at" to JsonPrimitive(Instant.now().plusSeconds(30).toString()))
}

/** Sim "call-balance <seconds left>": the caller's balance pays for that long; sent as "call.low_balance". */
fun simCallBalance(state: ServerState, args: String) {
    val seconds = args.toLongOrNull() ?: throw HttpError(400, "BAD_REQUEST", "Usage: call-balance <seconds left>")
    state.emit(state.host.id, "call.low_balance", buildJsonObject { put("call_id", state.runningCall().str("id")); put("seconds_left", seconds) })
}

fun callRoutes(routes: Routes, state: ServerState) {
    routes.post("calls/{id}/accept") { request ->
        state.signedIn(request)
        val call = state.call(request.param("id"))
        if (call.str("status") != "RINGING") throw HttpError(409, "CALL_STATE_INVALID", "The call no longer rings")
        val accepted = call.with("status" to JsonPrimitive("ACCEPTED"), "rtc_token" to JsonPrimitive("rtc-${call.str("id")}-host"))
        state.calls[call.str("id")] = accepted
        ok(buildJsonObject { put("call", accepted); put("agora", agora(accepted)) })
    }

    // The host joins the call's channel again (after a drop, or to renew its token): a fresh token.
    routes.post("calls/{id}/rejoin") { request ->
        state.signedIn(request)
        val call = state.call(request.param("id"))
        if (call.str("status") !in listOf("ACCEPTED", "ACTIVE")) throw HttpError(409, "CALL_STATE_INVALID", "The call no longer runs")
        val n = ((call["rejoins"] as? JsonPrimitive)?.long ?: 0) + 1
        val renewed = call.with(
            "rejoins" to JsonPrimitive(n), "rtc_token" to JsonPrimitive("rtc-${call.str("id")}-host-$n"),
            "token_expires_at" to JsonPrimitive(Instant.now().plusSeconds(3600).toString()),
        )
        state.calls[call.str("id")] = renewed
        val now = state.joined(renewed, "host")
        ok(buildJsonObject { put("call", now); put("agora", agora(now)) })
    }

    routes.post("calls/{id}/decline") { request ->
        state.signedIn(request)
        val call = state.call(request.param("id"))
        if (call.str("status") != "RINGING") throw HttpError(409, "CALL_STATE_INVALID", "The call no longer rings")
        val busy = runCatching { request.json()["busy"]?.jsonPrimitive?.boolean }.getOrNull() == true
        state.calls[call.str("id")] = call.with("status" to JsonPrimitive("DECLINED"), "end_reason" to JsonPrimitive(if (busy) "BUSY" else "DECLINED"))
        ok(JsonObject(emptyMap()))
    }

    routes.post("calls/{id}/events") { request ->
        state.signedIn(request)
        val call = state.call(request.param("id"))
        val event = request.json()["event"]?.jsonPrimitive?.content ?: throw HttpError(400, "BAD_REQUEST", "event is required")
        val events = (call["events"] as? kotlinx.serialization.json.JsonArray).orEmpty() + JsonPrimitive(event)
        val now = call.with("events" to kotlinx.serialization.json.JsonArray(events))
        state.calls[call.str("id")] = now
        // The join and leave reports move the host in and out of the channel.
        when (event) {
            "joined" -> ok(state.joined(now, "host"))
            "left" -> ok(now.with("host_joined" to JsonPrimitive(false)).also { state.calls[call.str("id")] = it })
            else -> ok(now)
        }
    }

    routes.post("calls/{id}/heartbeat") { request ->
        state.signedIn(request)
        val call = state.call(request.param("id"))
        state.calls[call.str("id")] = call.with("last_heartbeat_at" to JsonPrimitive(Instant.now().toString()))
        ok(JsonObject(emptyMap()))
    }

    routes.post("calls/{id}/end") { request ->
        state.signedIn(request)
        val call = state.call(request.param("id"))
        if (call.str("status") !in RUNNING) return@post ok(call)
        val reason = runCatching { request.json()["reason"]?.jsonPrimitive?.content }.getOrNull()
            ?: throw HttpError(422, "VALIDATION_FAILED", "The end needs its reason")
        ok(state.finish(call, "ENDED", reason.uppercase()))
    }

    routes.post("calls/{id}/rating") { request ->
        state.signedIn(request)
        val call = state.call(request.param("id"))
        val body = request.json()
        val stars = body["stars"]?.jsonPrimitive?.long?.takeIf { it in 1..5 } ?: throw HttpError(422, "VALIDATION_FAILED", "Rate the call from 1 to 5 stars")
        state.calls[call.str("id")] = call.with("rating_given" to body.with("stars" to JsonPrimitive(stars)))
        ok(JsonObject(emptyMap()))
    }
}
