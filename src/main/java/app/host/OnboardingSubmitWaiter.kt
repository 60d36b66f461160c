/*
 * Re-checks a submitted onboarding: when the loaded state is SUBMITTED, it waits 30 seconds and
 * then forces a reload.
 */
package app.host

import app.screens.BlockViewModel
import app.screens.ContentSuccess
import com.valvofen.core.api.HostOnboarding
import kotlinx.coroutines.delay

/** Action: while onboarding is SUBMITTED, wait 30 seconds and then reload it. */
internal suspend fun BlockViewModel.awaitOnboardingSubmitted() {
    // Loading or error states give null, so nothing waits.
    val ob = (state as? ContentSuccess)?.value as HostOnboarding?
    if (ob?.status == "SUBMITTED") { delay(30_000); launch(refresh = true) }
}
