/*
 * Part of the stand-in for the platform's server (see StubServer): its state, in memory, seeded
 * from seed.json (on the test class path as /server/seed.json). Every answer is computed from it.
 */
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

val StubJson = Json { prettyPrint = false }

/** The string field [name] of a JSON object. */
fun JsonObject.str(name: String): String = getValue(name).jsonPrimitive.content

/** The string field [name], null when absent or JSON null. */
fun JsonObject.text(name: String): String? = (this[name] as? JsonPrimitive)?.contentOrNull

/** A refused form value: 400 VALIDATION_ERROR with [message]. */
fun invalid(message: String): Nothing = throw HttpError(400, "VALIDATION_ERROR", message)

/** Removes the object whose id is [id]; 404 with [missing] when there is none. */
fun MutableList<JsonObject>.removeById(id: String, missing: String) {
    if (!removeIf { it.str("id") == id }) throw HttpError(404, "NOT_FOUND", missing)
}

/**
 * DELETE [pattern] (its `{id}` names the object) for the signed-in account: removes it from [list]
 * (then runs [removed]), 404 with [missing] of the id.
 */
fun Routes.deleteById(pattern: String, state: ServerState, list: MutableList<JsonObject>, removed: () -> Unit = {}, missing: (String) -> String) =
    delete(pattern) { request ->
        state.signedIn(request)
        val id = request.param("id")
        list.removeById(id, missing(id))
        removed()
        ok(buildJsonObject { put("ok", true) })
    }

/**
 * An account: its role (HOST), its tokens ({access_token, refresh_token, expires_in}), profile and
 * host application ({status, steps: [{id, status}], change_requests, can_submit}).
 */
class Account(val role: String, val tokens: JsonObject, var profile: JsonObject, var onboarding: JsonObject) {
    val id: String get() = profile.str("id")
    val accessToken: String get() = tokens.str("access_token")

    /** Set while the account is suspended. */
    var suspension: Suspension? = null

    /** The Google ID token that signs this account in (POST auth/google, AuthRoutes.kt); seed "id_token". */
    var idToken: String? = null

    /** The identity check's submissions and rejections (KycRoutes.kt); null before the first. */
    var kyc: KycRecord? = null

    /** Step-up tokens given to this account, with their expiry (POST auth/step-up, KycRoutes.kt). */
    val stepUps = mutableMapOf<String, java.time.Instant>()

    /** The PAN on file (PUT host/pan, ProfileRoutes.kt). */
    var pan: String? = null

    /** When the training quiz may be taken again after a failed attempt (AgreementRoutes.kt); null: now. */
    var quizRetryAt: java.time.Instant? = null
}

class Suspension(val reason: String, val until: String?)

class ServerState(private val seed: JsonObject = loadSeed()) {
    /** The maintenance notice of GET /config ({message, until}); null when the platform is up. */
    var maintenance: JsonObject? = null
    /** GET /config's app_blocked: the platform no longer lets this app in (it must be updated). */
    var appBlocked = false
    val accounts = mutableListOf<Account>()
    val calls = mutableMapOf<String, JsonObject>()
    /** The seed host's data (HostDataRoutes.kt). */
    val hostData = HostData()
    /** The seed host's account data (AccountRoutes.kt). */
    val accountData = AccountData()
    /** Reports filed by the host (POST reports, ChatRoutes.kt): a user, a message or a call. */
    val reports = mutableListOf<JsonObject>()
    /** The home area's state: profile changes, online time (HomeRoutes.kt). */
    val home = HomeData()
    /** Upload slots by id (UploadRoutes.kt). */
    val uploads = mutableMapOf<String, Upload>()
    /** Sends a realtime event to an account's connected sockets; the realtime server sets it. */
    var emit: (accountId: String, event: String, data: JsonObject) -> Unit = { _, _, _ -> }
    /** Devices' push tokens and the push messages sent (PushRoutes.kt). */
    val push = PushData()
    /** Data exports, consents and the scheduled deletion (SupportRoutes.kt). */
    val support = SupportData()

    init {
        reset()
    }

    /** The host account (the app's user). */
    val host: Account get() = accounts.first { it.role == "HOST" }

    fun accountByToken(token: String?): Account? = accounts.firstOrNull { it.accessToken == token }

    /** The signed-in account of [request]: 401 without a known token, 403 while it is suspended. */
    fun signedIn(request: Request): Account {
        val account = accountByToken(request.bearer)
            ?: throw HttpError(401, "UNAUTHORIZED", "Sign in to continue")
        account.suspension?.let {
            throw HttpError(403, "ACCOUNT_SUSPENDED", it.reason, buildJsonObject { if (it.until != null) put("until", it.until) })
        }
        return account
    }

    /** Back to the seed. */
    fun reset() {
        maintenance = seed.getValue("config").jsonObject["maintenance"] as? JsonObject
        appBlocked = false
        accounts.clear()
        seed.getValue("accounts").jsonArray.forEach {
            val a = it.jsonObject
            accounts += Account(a.str("role"), a.getValue("tokens").jsonObject, a.getValue("profile").jsonObject, a.getValue("onboarding").jsonObject)
                .also { acc -> acc.idToken = a["id_token"]?.jsonPrimitive?.content }
        }
        calls.clear()
        seed["calls"]?.jsonArray?.forEach { calls[it.jsonObject.str("id")] = it.jsonObject }
        hostData.reset(seed["host_data"]?.jsonObject, calls)
        accountData.reset(seed["account_data"]?.jsonObject)
        reports.clear()
        home.reset()
        push.reset()
        support.reset()
        uploads.clear()
    }

    companion object {
        fun loadSeed(resource: String = "/server/seed.json"): JsonObject {
            val text = ServerState::class.java.getResource(resource)?.readText() ?: error("$resource is not on the class path")
            return StubJson.parseToJsonElement(text).jsonObject
        }
    }
}
