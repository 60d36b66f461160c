/*
 * The content of the two routes that need more than the controller (ScreenBuilder's
 * CallRouteLambda(deps, nav, N)): kind 0 the call screen, given the activity (picture-in-picture,
 * permissions and the video view); kind 1 the suspended screen, with the account's suspension.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.chat.CallScreens
import app.routes.CallScreen
import app.chat.SuspendedScreen
import app.core.AppContainer
import app.compose.RouteBody
import com.valvofen.host.MainActivity

class CallRouteLambda(
    val deps: Any?,
    val nav: NavController,
    val kind: Int,
) : RouteBody {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                val onReport = remember(nav) { NavigationAction(nav, 5) }
                val onClose = remember(nav) { NavigationAction(nav, 4) }
                // An ended call opens its summary in place of the call screen.
                CallScreens.CallScreen(deps as MainActivity, onReport, onClose) { id -> nav.navigate("post-call/$id") { popUpTo("call") { inclusive = true } } }
            }
            else -> {
                val suspension = AppContainer.repository.suspension.value
                val onAppeal = remember(nav) { NavigationAction(nav, 22) }
                val onGuidelines = remember(nav) { NavigationAction(nav, 23) }
                val onLogout = remember(nav) { { AppContainer.reset(); NavigationAction(nav, 1)() } }
                SuspendedScreen(suspension?.reason ?: "", suspension?.until, onAppeal, onGuidelines, onLogout)
            }
        }
    }
}
