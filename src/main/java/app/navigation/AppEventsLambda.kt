/*
 * Collects the app-wide event stream and passes every event to one handler. That handler is built
 * from the nav controller and two pieces of Compose state, so events can drive navigation and
 * update those states.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.call.CallUiState
import app.actions.CallStateLaunchEffect
import app.core.AppContainer
import kotlinx.coroutines.CoroutineScope

internal class AppEventsLambda(
    private val navController: NavHostController,
    private val callState: MutableState<CallUiState>,
    private val screenState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // `collect` keeps suspending while the flow is active, so this returns only when the flow
        // completes or the calling coroutine is cancelled.
        AppContainer.events.collect(
            CallStateLaunchEffect(
                navController,
                callState,
                screenState,
            )
        )
    }

}
