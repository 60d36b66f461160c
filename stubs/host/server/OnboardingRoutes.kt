/*
 * Part of the stand-in for the platform's server (see StubServer): the host application. GET host/me
 * answers the account's onboarding with can_submit computed from it (every step DONE, and the
 * application a DRAFT or sent back for changes); POST host/onboarding/submit sends it for review
 * (SUBMITTED); the review team's decision is the sim action `review` (reviewApplication).
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

fun onboardingRoutes(routes: Routes, state: ServerState) {
    routes.post("host/onboarding/submit") { request ->
        val account = state.signedIn(request)
        if (!canSubmit(account)) {
            val open = steps(account).filter { it.str("status") != "DONE" }.map { it.str("id") }
            throw HttpError(409, "CONFLICT", "The application can't be submitted (status ${account.onboarding.str("status")}, steps not done: $open)")
        }
        account.onboarding = JsonObject(account.onboarding + mapOf("status" to JsonPrimitive("SUBMITTED"), "change_requests" to JsonArray(emptyList())))
        ok(onboardingOf(account))
    }
}

/** [account]'s onboarding as host/me answers it: can_submit computed from its status and steps. */
fun onboardingOf(account: Account): JsonObject =
    JsonObject(account.onboarding + ("can_submit" to JsonPrimitive(canSubmit(account))))

private fun steps(account: Account): List<JsonObject> =
    account.onboarding["steps"]?.jsonArray?.map { it.jsonObject } ?: emptyList()

private fun canSubmit(account: Account): Boolean =
    account.onboarding.str("status") in setOf("DRAFT", "CHANGES_REQUESTED") && steps(account).all { it.str("status") == "DONE" }

/**
 * The review team decides on [account]'s application: `approve` (APPROVED); `changes <step> <note>`
 * (CHANGES_REQUESTED, the step FAILED until the host saves it again, the note the change request
 * and the step's note);
 * `reject <reason>` (REJECTED, the reason the only change request).
 */
fun reviewApplication(account: Account, text: String) {
    val words = text.split(Regex("\\s+"), limit = 3)
    val usage = "review approve | review changes <step> <note> | review reject <reason>"
    fun with(status: String, requests: List<String>, steps: List<JsonObject> = steps(account)) {
        account.onboarding = JsonObject(account.onboarding + mapOf(
            "status" to JsonPrimitive(status),
            "steps" to JsonArray(steps),
            "change_requests" to JsonArray(requests.map { JsonPrimitive(it) }),
        ))
    }
    when (words[0]) {
        "approve" -> with("APPROVED", emptyList())
        "changes" -> {
            val step = words.getOrNull(1)?.takeIf { id -> steps(account).any { it.str("id") == id } }
                ?: throw HttpError(400, "BAD_REQUEST", "Usage: $usage (steps: ${steps(account).map { it.str("id") }})")
            val note = words.getOrNull(2)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "BAD_REQUEST", "Usage: $usage")
            with("CHANGES_REQUESTED", listOf(note), steps(account).map {
                if (it.str("id") == step) JsonObject(it + mapOf("status" to JsonPrimitive("FAILED"), "note" to JsonPrimitive(note))) else it
            })
        }
        "reject" -> with("REJECTED", listOfNotNull(text.removePrefix("reject").trim().takeIf { it.isNotEmpty() }))
        else -> throw HttpError(400, "BAD_REQUEST", "Usage: $usage")
    }
}
