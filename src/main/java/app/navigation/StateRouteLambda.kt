/*
 * Renders one navigation destination chosen by caseIndex and also builds extra callbacks bound to
 * stateHolder. Each callback is created inside remember keyed on stateHolder, so it keeps its
 * identity across recompositions and is rebuilt only when a different holder is supplied. Each
 * NavCallback, NavigationAction or ActionCallback is paired with a distinct integer. The same
 * number can appear under different classes, for example 9 in cases 3 and 4. Route arguments are
 * read from the back stack entry only in cases 0, 3 and 11 and in the fallback branch.
 * ScreenBuilder builds it as StateRouteLambda(back, nav, N).
 */
package app.navigation

import app.routes.ActionCallback
import android.support.v4.media.session.b_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.routes.MoneyScreens
import callbacks.ClickAction
import app.compose.RouteContent
import app.chat.ActionDispatcher
import app.compose.NewTicketScreen
import app.compose.NotificationsScreen
import app.compose.ReportScreen
import app.compose.SupportHomeScreen
import app.routes.ConversationScreens
import app.routes.HostRouteScreens
import app.compose.Chat
import app.compose.Earning
import app.compose.Payouts
import app.compose.Safety
import app.compose.Withdraw
import app.compose.j
import app.compose.l
import app.compose.n
import app.compose.o

// Content of a navigation destination whose callbacks also use the navigation controller; caseIndex selects the screen.
class StateRouteLambda(
    val onAction: ClickAction,
    val stateHolder: NavController,
    val caseIndex: Int,
) : RouteContent {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Cases 0 to 11 are explicit, and every other value reaches the report screen branch.
        when (caseIndex) {
            0 -> {
                val id = getRouteArgument(entry, "id")!!
                val onNavigate = remember(stateHolder) { ActionCallback(4, stateHolder) }
                ConversationScreens.Chat(id, onAction, onNavigate, composer, 0)
            }
            1 -> {
                val onClick = remember(stateHolder) { NavCallback(stateHolder, 3) }
                // b_2.l and NotificationsScreen take the changed mask first and the Composer
                // second, unlike the other calls in this block.
                b_2.l(0, composer, onAction, onClick)
            }
            2 -> {
                // recordedReel and selectedEarning come from ScreenConstants, not from the route.
                // These screens therefore show the same data whichever back stack entry is
                // displayed.
                val recorded = ScreenConstants.recordedReel
                val onClick = remember(stateHolder) { NavCallback(stateHolder, 4) }
                b_2.o(recorded, onAction, onClick, composer, 0)
            }
            3 -> {
                val id = getRouteArgument(entry, "id")!!
                val onBack: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 9) }
                b_2.n(id, onAction, onBack, composer, 0)
            }
            4 -> {
                val earningItem = ScreenConstants.selectedEarning
                val onClick = remember(stateHolder) { NavCallback(stateHolder, 9) }
                MoneyScreens.Earning(earningItem, onAction, onClick, composer, 0)
            }
            5 -> {
                val a2: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 10) }
                val a3: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 11) }
                MoneyScreens.Withdraw(onAction, a2, a3, composer, 0)
            }
            6 -> {
                val a2: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 12) }
                val a3: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 13) }
                MoneyScreens.Payouts(onAction, a2, a3, composer, 0)
            }
            7 -> {
                val a2: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 15) }
                val a3: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 16) }
                // Case 7 mixes both callback types: NavCallback 12 sits between NavigationAction
                // 15, 16 and 17. b_2.j receives the four callbacks in the same order they are
                // created here.
                val onClick = remember(stateHolder) { NavCallback(stateHolder, 12) }
                val a4: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 17) }
                b_2.j(onAction, a2, a3, onClick, a4, composer, 0)
            }
            8 -> {
                val onClick = remember(stateHolder) { NavCallback(stateHolder, 13) }
                val a2: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 18) }
                HostRouteScreens.Safety(onAction, onClick, a2, composer, 0)
            }
            9 -> {
                val onClick = remember(stateHolder) { NavCallback(stateHolder, 14) }
                NotificationsScreen(0, composer, onAction, onClick)
            }
            10 -> {
                val a2: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 19) }
                val onClick = remember(stateHolder) { NavCallback(stateHolder, 15) }
                val a3: ClickAction = remember(stateHolder) { NavigationAction(stateHolder, 20) }
                SupportHomeScreen(6, composer, onAction, a2, a3, onClick)
            }
            11 -> {
                val onClick = remember(stateHolder) { NavCallback(stateHolder, 16) }
                // A missing category defaults to call. A missing call argument is passed on as
                // null (no related call) and is not given a default.
                val category = getRouteArgument(entry, "category") ?: "call"
                val call = getRouteArgument(entry, "call")
                NewTicketScreen(onAction, onClick, category, call, null, composer, 0)
            }
            else -> {
                val id = getRouteArgument(entry, "id")!!
                // id is required through !!, so this branch throws if the id is absent, while name
                // falls back to empty.
                val name = getRouteArgument(entry, "name") ?: ""
                val call = getRouteArgument(entry, "call")
                // This remember is keyed on entry, stateHolder and onAction because
                // ActionDispatcher captures all three. A new back stack entry or a new callback
                // therefore yields a fresh dispatcher that never keeps an older reference.
                val onClick: ClickAction = remember(entry, stateHolder, onAction) {
                    ActionDispatcher(entry, stateHolder, onAction, 5)
                }
                // false and the changed mask 6 are fixed here, and call may be null when the route
                // omits it.
                ReportScreen(id, name, onAction, onClick, call, false, composer, 6)
            }
        }
    }
}
