/*
 * Sends the user to the call screen while a call is incoming, connecting or active. It does
 * nothing when the route is unknown, on the splash screen, or already on the call screen.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.call.CallPhase
import app.call.CallUiState
import kotlinx.coroutines.CoroutineScope

internal class CallStateLambda(
    private val route: String?,
    private val navController: NavHostController,
    private val callState: MutableState<CallUiState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // "Report & end" opens the report route over the running call; its submit hangs the call up
        // and opens "reported" while the hang-up is still on its way to the server.
        if (route?.startsWith("report") == true) return
        val activePhases = setOf(CallPhase.INCOMING, CallPhase.CONNECTING, CallPhase.ACTIVE)
        // For example, phase ACTIVE on "home" navigates, but the same phase on "splash" or with a
        // null route does not.
        if (activePhases.contains(callState.value.phase) && route != "call" && route != null && route != "splash") {
            navController.navigate("call") {
                // This avoids stacking a second "call" entry if the navigation runs again.
                launchSingleTop = true
            }
        }
    }
}
