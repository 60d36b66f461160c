/*
 * Adds a suspending Api extension that posts a fresh Google ID token wrapped in a StepUpRequest and
 * returns the server's step-up token.
 */
package app.auth

import com.valvofen.core.api.Api
import com.valvofen.core.api.StepUpRequest

suspend fun Api.stepUp(idToken: String) =
    postAuthStepUp(StepUpRequest(idToken))
