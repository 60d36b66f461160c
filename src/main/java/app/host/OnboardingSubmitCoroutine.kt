/*
 * A private suspend shortcut that posts the host onboarding submission through the Api.
 */
package app.host

import com.valvofen.core.api.Api

internal suspend fun Api.submitOnboarding() = postHostOnboardingSubmit()
