/*
 * Renders one navigation destination chosen by caseIndex and also builds extra callbacks bound to
 * nav. Each callback is created inside remember keyed on nav, so it keeps its
 * identity across recompositions and is rebuilt only when a different controller is supplied. Each
 * NavCallback, NavigationAction or ActionCallback is paired with a distinct integer. The same
 * number can appear under different classes, for example 9 in cases 3 and 4. Route arguments are
 * read from the back stack entry only in cases 0, 3 and 11 and in the fallback branch.
 * ScreenBuilder builds it as StateRouteLambda(back, nav, N).
 */
package app.navigation

import app.routes.ActionCallback
import screens.ReelAndAccountScreens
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
import app.compose.PrivacyScreen
import app.compose.ReelRecorderScreen
import app.compose.ReelDetailScreen
import app.compose.PostReelScreen

// Content of a navigation destination whose callbacks also use the navigation controller; caseIndex selects the screen.
class StateRouteLambda(
    val onAction: ClickAction,
    val nav: NavController,
    val caseIndex: Int,
) : RouteContent {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Cases 0 to 11 are explicit, and every other value reaches the report screen branch.
        when (caseIndex) {
            0 -> {
                val id = getRouteArgument(entry, "id")!!
                val onNavigate = remember(nav) { ActionCallback(4, nav) }
                ConversationScreens.Chat(id, onAction, onNavigate, composer, 0)
            }
            1 -> {
                val onClick = remember(nav) { NavCallback(nav, 3) }
                // ReelAndAccountScreens.ReelRecorderScreen and NotificationsScreen take the changed mask first and the Composer
                // second, unlike the other calls in this block.
                ReelAndAccountScreens.ReelRecorderScreen(0, composer, onAction, onClick)
            }
            2 -> {
                // recordedReel and selectedEarning come from ScreenHandoff, not from the route.
                // These screens therefore show the same data whichever back stack entry is
                // displayed.
                val recorded = ScreenHandoff.recordedReel
                val onClick = remember(nav) { NavCallback(nav, 4) }
                ReelAndAccountScreens.PostReelScreen(recorded, onAction, onClick, composer, 0)
            }
            3 -> {
                val id = getRouteArgument(entry, "id")!!
                val onBack: ClickAction = remember(nav) { NavigationAction(nav, 9) }
                ReelAndAccountScreens.ReelDetailScreen(id, onAction, onBack, composer, 0)
            }
            4 -> {
                val earningItem = ScreenHandoff.selectedEarning
                val onClick = remember(nav) { NavCallback(nav, 9) }
                MoneyScreens.Earning(earningItem, onAction, onClick, composer, 0)
            }
            5 -> {
                val onMethod: ClickAction = remember(nav) { NavigationAction(nav, 10) }
                val onPayouts: ClickAction = remember(nav) { NavigationAction(nav, 11) }
                MoneyScreens.Withdraw(onAction, onMethod, onPayouts, composer, 0)
            }
            6 -> {
                val onStatements: ClickAction = remember(nav) { NavigationAction(nav, 12) }
                val onHelp: ClickAction = remember(nav) { NavigationAction(nav, 13) }
                MoneyScreens.Payouts(onAction, onStatements, onHelp, composer, 0)
            }
            7 -> {
                val onDevices: ClickAction = remember(nav) { NavigationAction(nav, 15) }
                val onNotificationSettings: ClickAction = remember(nav) { NavigationAction(nav, 16) }
                // Case 7 mixes both callback types: NavCallback 12 sits between NavigationAction
                // 15, 16 and 17. ReelAndAccountScreens.PrivacyScreen receives the four callbacks in the same order they are
                // created here.
                val onClick = remember(nav) { NavCallback(nav, 12) }
                val onDelete: ClickAction = remember(nav) { NavigationAction(nav, 17) }
                ReelAndAccountScreens.PrivacyScreen(onAction, onDevices, onNotificationSettings, onClick, onDelete, composer, 0)
            }
            8 -> {
                val onClick = remember(nav) { NavCallback(nav, 13) }
                val onTickets: ClickAction = remember(nav) { NavigationAction(nav, 18) }
                HostRouteScreens.Safety(onAction, onClick, onTickets, composer, 0)
            }
            9 -> {
                val onClick = remember(nav) { NavCallback(nav, 14) }
                NotificationsScreen(0, composer, onAction, onClick)
            }
            10 -> {
                val onNew: ClickAction = remember(nav) { NavigationAction(nav, 19) }
                val onClick = remember(nav) { NavCallback(nav, 15) }
                val onFaq: ClickAction = remember(nav) { NavigationAction(nav, 20) }
                SupportHomeScreen(6, composer, onAction, onNew, onFaq, onClick)
            }
            11 -> {
                val onClick = remember(nav) { NavCallback(nav, 16) }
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
                // This remember is keyed on entry, nav and onAction because
                // ActionDispatcher captures all three. A new back stack entry or a new callback
                // therefore yields a fresh dispatcher that never keeps an older reference.
                val onClick: ClickAction = remember(entry, nav, onAction) {
                    ActionDispatcher(entry, nav, onAction, 5)
                }
                // false and the changed mask 6 are fixed here, and call may be null when the route
                // omits it.
                ReportScreen(id, name, onAction, onClick, call, false, composer, 6)
            }
        }
    }
}
