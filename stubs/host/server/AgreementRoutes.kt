/*
 * Part of the stand-in for the platform's server (see StubServer): the onboarding's agreement and
 * training writes. Accepting the host agreement marks the account's "agreement" step DONE; a
 * consent (e.g. the community guidelines) is stored in the profile's "consents"; the training quiz
 * is scored against seed.json's "account_data"."quiz_key" ({answers: {question id: option},
 * pass_pct, retry_after_s}), and a pass marks the "training" step DONE; a failed attempt starts a
 * wait of retry_after_s seconds, before whose end another attempt is refused (429 RETRY_LATER).
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Sets the status of [account]'s onboarding step [id] (added when it has none). */
fun markStep(account: Account, id: String, status: String) {
    val steps = account.onboarding["steps"]?.jsonArray.orEmpty()
    val step = buildJsonObject { put("id", id); put("status", status) }
    val updated = if (steps.any { it.jsonObject.str("id") == id }) {
        steps.map { if (it.jsonObject.str("id") == id) step else it }
    } else {
        steps + step
    }
    account.onboarding = JsonObject(account.onboarding + ("steps" to JsonArray(updated)))
}

fun agreementRoutes(routes: Routes, state: ServerState) {
    val data = state.accountData

    routes.post("host/agreement/accept") { request ->
        val account = state.signedIn(request)
        val version = request.json().str("version")
        if (version != data.agreement.str("version")) {
            throw HttpError(409, "AGREEMENT_OUTDATED", "A newer agreement is out; read it again")
        }
        markStep(account, "agreement", "DONE")
        ok(buildJsonObject { put("ok", true) })
    }

    routes.post("me/consents") { request ->
        val account = state.signedIn(request)
        val body = request.json()
        val consent = buildJsonObject {
            put("document", body.str("document"))
            put("version", body.str("version"))
            put("accepted_at", Instant.now().toString())
        }
        val consents = account.profile["consents"]?.jsonArray.orEmpty().filter { it.jsonObject.str("document") != body.str("document") }
        account.profile = JsonObject(account.profile + ("consents" to JsonArray(consents + consent)))
        ok(buildJsonObject { put("ok", true) })
    }

    routes.post("host/training/quiz") { request ->
        val account = state.signedIn(request)
        val wait = account.quizRetryAt?.let { Instant.now().until(it, ChronoUnit.SECONDS) } ?: 0
        if (wait > 0) throw HttpError(429, "RETRY_LATER", "You can try again in ${(wait + 59) / 60} min", buildJsonObject { put("retry_after_s", wait) })
        val answers = request.json()["answers"]?.jsonObject ?: throw HttpError(400, "BAD_REQUEST", "answers are needed")
        val key = data.quizKey["answers"]?.jsonObject.orEmpty()
        val right = key.count { (id, option) -> (answers[id] as? JsonPrimitive)?.intOrNull == option.jsonPrimitive.intOrNull }
        val scorePct = if (key.isEmpty()) 0 else right * 100 / key.size
        val passed = scorePct >= (data.quizKey["pass_pct"]?.jsonPrimitive?.intOrNull ?: 100)
        if (passed) markStep(account, "training", "DONE")
        val retryAfter = if (passed) null else data.quizKey["retry_after_s"]?.jsonPrimitive?.longOrNull ?: 0
        account.quizRetryAt = retryAfter?.let { Instant.now().plusSeconds(it) }
        ok(buildJsonObject {
            put("score_pct", scorePct)
            put("passed", passed)
            put("retry_after_s", retryAfter)
        })
    }
}
