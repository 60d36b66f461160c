/*
 * The app-wide event handler AppEventsLambda collects with: on each realtime event it copies the
 * call session's state into callState and, while a call rings or runs, opens the call screen.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.call.CallPhase
import app.call.CallUiState
import app.core.AppContainer
import kotlinx.coroutines.flow.FlowCollector
import realtime.socket.RtEvent

class CallStateLaunchEffect(
    private val navController: NavHostController,
    private val callState: MutableState<CallUiState>,
    private val screenState: MutableState<*>,
) : FlowCollector<RtEvent> {
    override suspend fun emit(value: RtEvent) {
        if (!value.name.startsWith("call.")) return
        val state = AppContainer.callManager().stateFlow.value
        callState.value = state
        val route = navController.currentDestination?.route
        val active = state.phase == CallPhase.INCOMING || state.phase == CallPhase.CONNECTING || state.phase == CallPhase.ACTIVE
        if (active && route != null && route != "call" && route != "splash" && !route.startsWith("report")) {
            navController.navigate("call") { launchSingleTop = true }
        }
    }
}
