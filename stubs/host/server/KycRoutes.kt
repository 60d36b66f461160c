/*
 * Part of the stand-in for the platform's server (see StubServer): the host's identity check (KYC)
 * and the step-up re-confirmation.
 *
 * GET host/kyc: the check's state follows the application's kyc step (DONE passed, IN_REVIEW in
 * manual review, FAILED failed, anything else not started), with the reviewer's reason, the
 * attempts left and the seconds before another attempt (retry_after).
 * POST host/kyc/submit: a full submission {doc_type, doc_number, legal_name, dob (DD/MM/YYYY),
 * front_upload_id, back_upload_id (not for a PAN card), selfie_upload_id, consent: true}, or a
 * re-check with only selfie_upload_id (after an earlier check); the uploads must have come
 * (UploadRoutes.kt); only the number's last 4 characters are kept. The check goes to manual review;
 * the review team decides with the sim action `kyc verify | kyc reject <reason>` (a rejection costs
 * an attempt and starts the retry wait).
 *
 * POST auth/step-up {id_token}: the signed-in account confirms again with its Google ID token and
 * gets a step-up token, valid STEP_UP_SECONDS. Route files whose request carries one (payouts,
 * account deletion) check it with ServerState.checkStepUp(account, token): 403 STEP_UP_REQUIRED
 * unless it is a token of that account that has not expired.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.UUID

/** An account's identity check: its submissions (newest last), rejections and the retry wait's end. */
class KycRecord {
    val submissions = mutableListOf<JsonObject>()
    var rejections = 0
    var retryAt: Instant? = null
    /** Set by the platform (sim `kyc-recheck`): going online is refused until a check passes again. */
    var recheck = false
}

/** Attempts a host has at the identity check. */
const val KYC_ATTEMPTS = 3

/** The wait after a rejection before another attempt, unless the sim action gives one. */
const val KYC_RETRY_WAIT_SECONDS = 3600L

/** How long a step-up token is valid. */
const val STEP_UP_SECONDS = 300L

/** The document types (the app's DocumentType keys) and whether each needs a back photo. */
private val docTypes = mapOf("aadhaar" to true, "pan" to false, "passport" to true, "driving_licence" to true)

/**
 * Checks the step-up token [token] presented by [account] (a payout, an account deletion): returns
 * when it is one POST auth/step-up gave that account and it has not expired; else 403 STEP_UP_REQUIRED.
 */
@Suppress("UnusedReceiverParameter")
fun ServerState.checkStepUp(account: Account, token: String?) {
    val until = token?.let { account.stepUps[it] }
    if (until == null || Instant.now().isAfter(until)) {
        throw HttpError(403, "STEP_UP_REQUIRED", "Confirm it's you with Google again")
    }
}

private fun kycStep(account: Account): JsonObject? =
    account.onboarding["steps"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.str("id") == "kyc" }

/** The check's state: PASSED, MANUAL_REVIEW, FAILED or NOT_STARTED (from the kyc step). */
private fun kycState(account: Account): String = when (kycStep(account)?.get("status")?.jsonPrimitive?.content) {
    "DONE" -> "PASSED"
    "IN_REVIEW" -> "MANUAL_REVIEW"
    "FAILED" -> "FAILED"
    else -> "NOT_STARTED"
}

/** Seconds left before [account] may submit again (after a rejection). */
private fun retryAfter(account: Account): Long =
    account.kyc?.retryAt?.let { maxOf(0L, it.epochSecond - Instant.now().epochSecond) } ?: 0L

/** [account]'s check as GET host/kyc answers it (KycStatus). */
fun kycStatusOf(account: Account): JsonObject {
    val state = kycState(account)
    val record = account.kyc
    return buildJsonObject {
        put("state", state)
        put("message", kycStep(account)?.get("note") ?: JsonPrimitive(null as String?))
        put("attempts_left", if (state == "PASSED") 0 else KYC_ATTEMPTS - (record?.rejections ?: 0))
        put("document_type", record?.submissions?.lastOrNull { "doc_type" in it }?.str("doc_type")
            ?: if (state == "NOT_STARTED") null else "aadhaar")
        put("retry_after", if (state == "FAILED") retryAfter(account) else 0L)
    }
}

/** The kyc step of [account] set to [status], with [note] (the reviewer's reason) when given. */
private fun markKyc(account: Account, status: String, note: String? = null) {
    markStep(account, "kyc", status)
    if (note == null) return
    val steps = account.onboarding.getValue("steps").jsonArray.map {
        if (it.jsonObject.str("id") == "kyc") JsonObject(it.jsonObject + ("note" to JsonPrimitive(note))) else it
    }
    account.onboarding = JsonObject(account.onboarding + ("steps" to JsonArray(steps)))
}

/**
 * The review team decides on [account]'s check in review: `verify` (passed) or `reject <reason>`
 * (failed with the reason; an attempt used and the retry wait of KYC_RETRY_WAIT_SECONDS started).
 */
fun reviewKyc(account: Account, text: String) {
    val usage = "kyc verify | kyc reject <reason>"
    if (kycState(account) != "MANUAL_REVIEW") throw HttpError(409, "CONFLICT", "No identity check in review ($usage)")
    val words = text.split(Regex("\\s+"), limit = 2)
    when (words[0]) {
        "verify" -> { markKyc(account, "DONE"); account.kyc?.recheck = false }
        "reject" -> {
            val reason = words.getOrNull(1)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "BAD_REQUEST", "Usage: $usage")
            val record = account.kyc ?: KycRecord().also { account.kyc = it }
            record.rejections++
            record.retryAt = Instant.now().plusSeconds(KYC_RETRY_WAIT_SECONDS)
            markKyc(account, "FAILED", reason)
        }
        else -> throw HttpError(400, "BAD_REQUEST", "Usage: $usage")
    }
}

fun kycRoutes(routes: Routes, state: ServerState) {
    routes.get("host/kyc") { request ->
        ok(kycStatusOf(state.signedIn(request)))
    }

    routes.post("host/kyc/submit") { request ->
        val account = state.signedIn(request)
        val body = request.json()
        fun text(name: String): String? = body[name]?.jsonPrimitive?.takeIf { it.isString }?.content?.trim()?.takeIf { it.isNotEmpty() }
        fun invalid(message: String): Nothing = throw HttpError(422, "VALIDATION_FAILED", message)
        val current = kycState(account)
        if (current == "MANUAL_REVIEW") throw HttpError(409, "CONFLICT", "Your documents are already being checked")
        val record = account.kyc ?: KycRecord()
        if (current != "PASSED" && record.rejections >= KYC_ATTEMPTS) throw HttpError(403, "KYC_LOCKED", "No attempts left. Contact support.")
        val wait = retryAfter(account)
        if (wait > 0) {
            throw HttpError(429, "RETRY_LATER", "You can try again in ${(wait + 59) / 60} min", buildJsonObject { put("retry_after", wait) })
        }
        val selfie = state.uploaded(text("selfie_upload_id"), account, "kyc_selfie").id
        val docType = text("doc_type")
        val submission = if (docType == null) {
            if (current == "NOT_STARTED") invalid("Submit your document first")
            buildJsonObject { put("selfie_upload_id", selfie); put("recheck", true) }
        } else {
            val needsBack = docTypes[docType] ?: invalid("Unknown document type $docType")
            val number = text("doc_number")?.filter { !it.isWhitespace() } ?: invalid("Enter the document number")
            val name = text("legal_name") ?: invalid("Enter your full name")
            val dob = text("dob")?.takeIf { Regex("^\\d{2}/\\d{2}/\\d{4}$").matches(it) } ?: invalid("Enter your date of birth as DD/MM/YYYY")
            if (body["consent"]?.jsonPrimitive?.booleanOrNull != true) invalid("Agree to the processing of your documents")
            val front = state.uploaded(text("front_upload_id"), account, "kyc_document").id
            val back = if (needsBack) state.uploaded(text("back_upload_id"), account, "kyc_document").id else null
            buildJsonObject {
                put("doc_type", docType)
                put("doc_number_masked", "\u2022".repeat(maxOf(0, number.length - 4)) + number.takeLast(4))
                put("legal_name", name)
                put("dob", dob)
                put("front_upload_id", front)
                put("back_upload_id", back)
                put("selfie_upload_id", selfie)
                put("recheck", false)
            }
        }
        record.submissions += JsonObject(submission + ("submitted_at" to JsonPrimitive(Instant.now().toString())))
        record.retryAt = null
        account.kyc = record
        markKyc(account, "IN_REVIEW")
        ok(kycStatusOf(account))
    }

    routes.post("auth/step-up") { request ->
        val account = state.signedIn(request)
        val idToken = request.json()["id_token"]?.jsonPrimitive?.content
            ?: throw HttpError(400, "BAD_REQUEST", "id_token is required")
        if (account.idToken == null || idToken != account.idToken) {
            throw HttpError(401, "INVALID_ID_TOKEN", "This Google account could not be verified. Try again.")
        }
        val token = "su_" + UUID.randomUUID()
        account.stepUps[token] = Instant.now().plusSeconds(STEP_UP_SECONDS)
        ok(buildJsonObject {
            put("step_up_token", token)
            put("expires_in_s", STEP_UP_SECONDS)
        })
    }
}
