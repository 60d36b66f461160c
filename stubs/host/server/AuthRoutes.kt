/*
 * Part of the stand-in for the platform's server (see StubServer): Google sign-in. POST auth/google
 * takes the ID token the app's credential stand-in got ({id_token, nonce, app, device}) and answers
 * the tokens of the account whose seed "id_token" it is; an unknown token is a 401. Signing in
 * cancels a scheduled account deletion.
 */
package server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

fun authRoutes(routes: Routes, state: ServerState) {
    routes.post("auth/google") { request ->
        val idToken = request.json()["id_token"]?.jsonPrimitive?.content
            ?: throw HttpError(400, "BAD_REQUEST", "id_token is required")
        val account = state.accounts.firstOrNull { it.idToken != null && it.idToken == idToken }
            ?: throw HttpError(401, "INVALID_ID_TOKEN", "This Google account could not be verified. Try again.")
        state.support.deletionScheduledFor = null
        ok(buildJsonObject {
            put("tokens", account.tokens)
            put("is_new_account", false)
            put("onboarding_required", account.onboarding.str("status") != "APPROVED")
            putJsonObject("account") { put("id", account.id) }
        })
    }
}
