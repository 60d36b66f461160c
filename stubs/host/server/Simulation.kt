/*
 * Part of the stand-in for the platform's server (see StubServer): the other side of the platform,
 * played on command. POST /_sim/<action> with the arguments as a plain-text or JSON body, or
 * StubServer.sim("<action> <arguments>") from a test:
 *   maintenance on <message>   | {"message": "...", "until": "..."}
 *   maintenance off
 *   suspend <reason>           | {"reason": "...", "until": "..."}
 *   unsuspend
 *   app-blocked on | off       the platform stops letting this app in (too old: update required), GET config's app_blocked
 *   host-status <STATUS>       the host application's status (DRAFT, SUBMITTED, CHANGES_REQUESTED, REJECTED, APPROVED)
 *   step <id> <STATUS>         an onboarding step's status (e.g. step training TODO)
 *   review approve | changes <step> <note> | reject <reason>   the review team decides on the application, sent as "notification"
 *   chat <conversation id> <text> | chat-typing <conversation id> | chat-read <conversation id>   the caller writes, types, reads
 *   chat-history <conversation id> <n>   the conversation had n earlier messages of the caller (ChatRoutes.kt)
 *   chat-send-fail             the host's next message send fails on the server's side (503)
 *   page-fail                  the next request for a list's later page (one with a cursor) fails once (503)
 *   kyc verify | reject <reason>   the review team decides on the identity check in review (KycRoutes.kt)
 *   kyc-recheck                the platform asks for the identity check again: going ONLINE answers KYC_REQUIRED until it passes
 *   event <name> <json>        a realtime event to the host's sockets
 *   push <kind> <json or key=value ...>   a push message to the host's devices (PushRoutes.kt)
 *   payout-accounts clear      the host has no payout account (as a new host)
 *   call-missed <caller>       a video call from <caller> the host missed just now (HomeRoutes.kt)
 *   presence <STATUS>          the platform sets the host's status (ONLINE, BUSY, PAUSED, OFFLINE), sent as "host.status"
 *   profile-change approve | reject <reason>   the review team decides the profile change in review
 *   quick-reply <id> approve | reject <reason>   the review team decides on a quick reply (HomeRoutes.kt)
 *   photo <id> approve | reject <reason>         the review team decides on a profile photo (HomeRoutes.kt)
 *   rate-review approve | reject <note>        the platform decides the open rate review
 *   ticket-reply <ticket id> <text>   support answers a ticket (SupportRoutes.kt)
 *   export <export id> ready | failed   the platform's job finishes a data export
 *   earn <rupees> <VIDEO|AUDIO|CHAT|GIFT>   a ledger entry for the host now, sent as "earnings.updated" (MoneyRoutes.kt)
 *   payout <id> paid|failed    the bank settles a payout (a failed one returns to the balance)
 *   call <caller> audio|video | call-join | call-end | call-balance <seconds left>   the caller rings, joins the channel, hangs up, runs low (CallRoutes.kt);
 *                              a connected call bills each minute ("call.earning") and its end adds the earning ("earnings.updated")
 *   call-drop | call-token-expiring   the host's call channel drops, its RTC token nears expiry (CallRoutes.kt)
 */
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** A sim action's arguments: the body as text, and as JSON when it is a JSON object. */
class SimArgs(val text: String) {
    val json: JsonObject? = text.takeIf { it.startsWith("{") }?.let { parseObject(it) }

    fun field(name: String): String? = json?.get(name)?.jsonPrimitive?.takeIf { it.isString }?.content
}

object Simulation {
    private val actions: Map<String, (ServerState, SimArgs) -> Unit> = mapOf(
        "maintenance" to { state, args ->
            state.maintenance = when {
                args.json != null -> buildJsonObject {
                    put("message", args.field("message") ?: bad("maintenance needs a message"))
                    put("until", args.field("until"))
                }
                args.text == "off" -> null
                args.text.startsWith("on ") -> buildJsonObject { put("message", args.text.removePrefix("on ").trim()) }
                else -> bad("maintenance on <message> | maintenance off")
            }
        },
        "suspend" to { state, args ->
            val reason = (if (args.json != null) args.field("reason") else args.text)?.takeIf { it.isNotBlank() }
                ?: bad("suspend <reason>")
            state.host.suspension = Suspension(reason, args.field("until"))
        },
        "unsuspend" to { state, _ -> state.host.suspension = null },
        "app-blocked" to { state, args -> state.appBlocked = when (args.text) { "on" -> true; "off" -> false; else -> bad("app-blocked on|off") } },
        "host-status" to { state, args ->
            val status = args.text.takeIf { it.matches(Regex("[A-Z_]+")) } ?: bad("host-status <STATUS>")
            state.host.onboarding = JsonObject(state.host.onboarding + ("status" to JsonPrimitive(status)))
        },
        "step" to { state, args ->
            val (id, status) = args.text.split(" ").takeIf { it.size == 2 } ?: bad("step <id> <STATUS>")
            markStep(state.host, id, status)
        },
        "review" to { state, args ->
            reviewApplication(state.host, args.text)
            state.emit(state.host.id, "notification", buildJsonObject { put("type", "application.reviewed"); put("status", state.host.onboarding.str("status")) })
        },
        "ticket-reply" to { state, args -> supportReplies(state, args.text) },
        "export" to { state, args -> finishExport(state, args.text) },
        "chat" to { state, args -> callerWrites(state, args.text) },
        "chat-typing" to { state, args -> callerTypes(state, args.text) },
        "chat-read" to { state, args -> callerReads(state, args.text) },
        "chat-history" to { state, args -> callerHistory(state, args.text) },
        "chat-send-fail" to { state, _ -> state.hostData.failingSends++ },
        "page-fail" to { state, _ -> state.hostData.failingPages++ },
        "earn" to { state, args -> state.addEarning(args.text) },
        "payout" to { state, args -> state.settlePayout(args.text) },
        "kyc" to { state, args -> reviewKyc(state.host, args.text) },
        "kyc-recheck" to { state, _ -> (state.host.kyc ?: KycRecord().also { state.host.kyc = it }).recheck = true },
        "event" to { state, args ->
            val name = args.text.substringBefore(' ').takeIf { it.isNotBlank() } ?: bad("event <name> <json>")
            state.emit(state.host.id, name, parseObject(args.text.substringAfter(' ', "").ifBlank { "{}" }))
        },
        "push" to { state, args -> state.push.send(state, args.text) },
        "payout-accounts" to { state, args ->
            if (args.text != "clear") bad("payout-accounts clear")
            state.hostData.payoutAccounts.clear()
        },
        "call-missed" to { state, args -> simCallMissed(state, args.text.takeIf { it.isNotBlank() } ?: bad("call-missed <caller>")) },
        "presence" to { state, args ->
            val status = args.text.takeIf { it in listOf("ONLINE", "BUSY", "PAUSED", "OFFLINE") } ?: bad("presence ONLINE|BUSY|PAUSED|OFFLINE")
            state.setHostStatus(status, if (status == "PAUSED") 15 else null)
        },
        "profile-change" to { state, args -> simProfileChange(state, args.text) },
        "quick-reply" to { state, args -> simItemReview(state.hostData.quickReplies, "quick-reply", args.text) },
        "photo" to { state, args -> simItemReview(state.hostData.photos, "photo", args.text) },
        "rate-review" to { state, args -> simRateReview(state, args.text) },
        "call" to { state, args -> simCallRings(state, args.text) },
        "call-join" to { state, _ -> simCallJoins(state) },
        "call-end" to { state, _ -> simCallEnds(state) },
        "call-balance" to { state, args -> simCallBalance(state, args.text) },
        "call-drop" to { state, _ -> simCallDrops(state) },
        "call-token-expiring" to { state, _ -> simCallTokenExpiring(state) },
        "reel" to { state, args -> simReelReview(state, args.text) },
        "reel-part-fail" to { state, args -> simReelPartFail(state, args.text) },
    )

    /** Plays [action] on [state]; 404 for an unknown action, 400 for bad arguments. */
    fun run(state: ServerState, action: String, body: String): JsonObject {
        val play = actions[action] ?: throw HttpError(404, "NOT_FOUND", "No sim action '$action'; known: ${actions.keys}")
        play(state, SimArgs(body.trim()))
        return buildJsonObject { put("ok", true) }
    }

    /** A 503 for [request] when it asks for a later page while "page-fail" is pending (it is used up), else null. */
    fun failedPage(state: ServerState, request: Request): Reply? {
        if (request.query["cursor"].isNullOrEmpty() || state.hostData.failingPages == 0) return null
        state.hostData.failingPages--
        return HttpError(503, "UNAVAILABLE", "Couldn't load more, try again").reply()
    }

    private fun bad(usage: String): Nothing = throw HttpError(400, "BAD_REQUEST", "Usage: $usage")
}
