/*
 * The content of the twelve top-level routes (ScreenBuilder's ScreenRouteLambda(nav, N)): each case
 * shows the route's screen with callbacks that navigate on nav, built once per controller.
 * 0 home, 1 post-call/{id}, 2 chats, 3 reels, 4 splash, 5 earnings, 6 profile, 7 signin,
 * 8 onboarding, 9 reported, 10 kyc-recheck, 11 review.
 */
package app.navigation

import screens.ReelAndAccountScreens
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.chat.ReportSentScreen
import app.host.BecomeHostScreen
import app.host.CallEndedScreen
import app.host.HostLaunchScreen
import app.host.HostReviewScreen
import app.host.dashboardScreen
import app.compose.RouteBody
import app.routes.ConversationScreens
import app.routes.HostRouteScreens

class ScreenRouteLambda(
    val nav: NavController,
    val caseIndex: Int,
) : RouteBody {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (caseIndex) {
            0 -> {
                val onNav = remember(nav) { NavCallback(nav, 0) }
                dashboardScreen(onNav)
            }
            1 -> {
                val id = getRouteArgument(entry, "id")!!
                val onDone = remember(nav) { NavigationAction(nav, 4) }
                val onReport = remember(nav) { NavigationAction(nav, 5) }
                CallEndedScreen(id, onDone) { _, _, _ -> onReport() }
            }
            2 -> {
                val onOpen = remember(nav) { NavCallback(nav, 1) }
                ConversationScreens.Chats(onOpen)
            }
            3 -> {
                val onNew = remember(nav) { NavigationAction(nav, 8) }
                val onOpen = remember(nav) { NavCallback(nav, 2) }
                ReelAndAccountScreens.MyReelsScreen(onNew, onOpen)
            }
            4 -> {
                val onLogin = remember(nav) { NavigationAction(nav, 1) }
                val onOnboarding = remember(nav) { NavigationAction(nav, 2) }
                val onReview = remember(nav) { NavigationAction(nav, 3) }
                val onHome = remember(nav) { NavigationAction(nav, 4) }
                HostLaunchScreen(onLogin, onOnboarding, onReview, onHome)
            }
            5 -> {
                val onOpen = remember(nav) { NavCallback(nav, 8) }
                val onPayouts = remember(nav) { NavigationAction(nav, 11) }
                // The overview's Withdraw pill navigates by route.
                val onRoute = remember(nav) { NavCallback(nav, 7) }
                HostRouteScreens.Earnings(onOpen, onPayouts, onRoute)
            }
            6 -> {
                val onNav = remember(nav) { NavCallback(nav, 0) }
                val onQuickReplies = remember(nav) { NavigationAction(nav, 7) }
                val onSignedOut = remember(nav) { NavigationAction(nav, 1) }
                HostRouteScreens.Profile(onNav, onQuickReplies, onSignedOut)
            }
            7 -> {
                val onSignedIn = remember(nav) { NavCallback(nav, 6) }
                HostRouteScreens.SignIn(onSignedIn)
            }
            8 -> {
                val onStep = remember(nav) { NavCallback(nav, 11) }
                val onSubmitted = remember(nav) { NavigationAction(nav, 14) }
                BecomeHostScreen(onStep, onSubmitted)
            }
            9 -> {
                val onClose = remember(nav) { NavigationAction(nav, 4) }
                ReportSentScreen(onClose)
            }
            10 -> {
                val onBack = remember(nav) { NavigationAction(nav, 0) }
                HostRouteScreens.KycRecheck(onBack)
            }
            else -> {
                val onFix = remember(nav) { NavigationAction(nav, 25) }
                val onApproved = remember(nav) { NavigationAction(nav, 4) }
                val onSupport = remember(nav) { NavigationAction(nav, 22) }
                val onOpen = remember(nav) { NavCallback(nav, 7) }
                HostReviewScreen(onFix, onApproved, onSupport, onOpen)
            }
        }
    }
}
