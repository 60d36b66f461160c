/*
 * Routes a user at start-up. Config checks can first switch the app to a blocked or maintenance
 * screen. After that, the session token and host status decide which of four callbacks fires. Call
 * run from a coroutine.
 */
package app.host

import app.core.AppContainer
import app.network.apiCall
import app.session.SessionEvents
import app.upload.ApiException
import app.upload.BlockedState
import app.upload.MaintenanceState

/** Decides which screen a not-yet-host should see, by their host status. */
internal class HostOnboardingRouter(
    private val onLogin: () -> Unit,
    private val onHome: () -> Unit,
    private val onReview: () -> Unit,
    private val onOnboarding: () -> Unit,
) {
    suspend fun run() {
        // Blocked is checked before maintenance. Either one sets the app screen state and stops
        // routing. Any exception from these config steps is swallowed.
        try {
            val bootstrap = AppContainer.fetchConfig()
            if (AppContainer.isBlocked(bootstrap)) {
                AppContainer.screenState.value = BlockedState
                return
            }
            bootstrap.maintenance?.let { maintenanceStatus ->
                AppContainer.screenState.value = MaintenanceState(maintenanceStatus.message)
                return
            }
        } catch (e: Exception) {
            // Without a usable config, go on to the session check.
        }
        // Without a session token, the host lookup is skipped.
        if (AppContainer.session.token == null) {
            onLogin()
            return
        }
        SessionEvents.onSessionActive()
        try {
            val hostOnboarding = apiCall { api -> HostMeFetcher(api) }
            // Any status other than the three listed here and APPROVED goes to onOnboarding.
            when (hostOnboarding.status) {
                "SUBMITTED", "REJECTED", "CHANGES_REQUESTED" -> onReview()
                "APPROVED" -> onHome()
                else -> onOnboarding()
            }
        } catch (e: ApiException) {
            // A 401 or a suspended account triggers no callback. Only ApiException is caught, so
            // any other error propagates out of run.
            if (e.statusCode != 401 && e.code != "ACCOUNT_SUSPENDED") {
                onOnboarding()
            }
        }
    }
}
