/*
 * Adds a suspending Api extension that posts the given step-up token wrapped in a StepUpRequest.
 */
package app.auth

import com.valvofen.core.api.Api
import com.valvofen.core.api.StepUpRequest

suspend fun Api.stepUp(stepUpToken: String) =
    postAuthStepUp(StepUpRequest(stepUpToken))
