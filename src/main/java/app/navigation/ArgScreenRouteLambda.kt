/*
 * Renders one navigation destination per instance by matching the stored integer in a when block
 * on every recomposition. The chosen composable receives the same onAction callback, the Composer
 * and a fixed changed mask. Only indices 13 and 14 read a string argument from the back stack
 * entry before rendering. Every other branch ignores both the entry and the animation scope.
 * ScreenBuilder builds it as ArgScreenRouteLambda(back, N).
 */
package app.navigation

import screens.ReelAndAccountScreens
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.routes.MoneyScreens
import callbacks.ClickAction
import app.compose.RouteContent
import app.compose.BlockedUsersScreen
import app.compose.DevicesScreen
import app.compose.LegalPageScreen
import app.compose.TicketDetailScreen
import app.routes.ConversationScreens
import app.routes.KycScreens
import app.compose.AgreementScreen
import app.compose.LevelRankingScreen
import app.compose.MissedCallsScreen
import app.compose.PayoutScreen
import app.compose.ProfileScreen
import app.compose.ScheduleScreen
import app.compose.TrainingScreen
import app.routes.HostRouteScreens
import app.compose.DeleteAccountScreen
import app.compose.NotificationSettingsScreen
import app.compose.IdentityStep
import app.compose.Pan
import app.compose.PayoutMethod
import app.compose.Photos
import app.compose.QuickReplies
import app.compose.RateCard
import app.compose.Statements

// Content of a navigation destination that only needs the action callback; caseIndex selects the screen.
class ArgScreenRouteLambda(
    val onAction: ClickAction,
    val caseIndex: Int,
) : RouteContent {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Indices 0 to 18 map to fixed screens. Any other value, including a negative one, falls
        // through to TrainingScreen, so an out-of-range index still renders something.
        when (caseIndex) {
            0 -> MissedCallsScreen(onAction, composer, 0)
            1 -> ConversationScreens.QuickReplies(onAction, composer, 0)
            2 -> MoneyScreens.Statements(onAction, composer, 0)
            3 -> MoneyScreens.PayoutMethod(onAction, composer, 0)
            4 -> MoneyScreens.Pan(onAction, composer, 0)
            5 -> HostRouteScreens.Photos(onAction, composer, 0)
            6 -> HostRouteScreens.RateCard(onAction, composer, 0)
            7 -> LevelRankingScreen(onAction, composer, 0)
            8 -> ScheduleScreen(onAction, composer, 0)
            // These two calls pass 6 as the changed mask while the other branches pass 0. The
            // incoming changed parameter is never forwarded.
            9 -> BlockedUsersScreen(onAction, composer, 6)
            10 -> ReelAndAccountScreens.DeleteAccountScreen(onAction, composer, 6)
            11 -> DevicesScreen(onAction, composer, 0)
            12 -> ReelAndAccountScreens.NotificationSettingsScreen(onAction, composer, 0)
            13 -> {
                // The !! means that reaching index 13 without a slug argument throws a
                // NullPointerException during composition. Index 14 behaves the same way for a
                // missing id.
                val str: String = getRouteArgument(entry, "slug")!!
                LegalPageScreen(str, onAction, composer, 0)
            }
            14 -> {
                val str: String = getRouteArgument(entry, "id")!!
                TicketDetailScreen(str, onAction, composer, 0)
            }
            // The onboarding steps and effects receive onAction in both callback slots, so either
            // callback triggers the same action.
            15 -> ProfileScreen(onAction, onAction, composer, 0)
            16 -> KycScreens.IdentityStep(onAction, onAction, composer, 0)
            17 -> PayoutScreen(onAction, onAction, composer, 0)
            18 -> AgreementScreen(onAction, onAction, composer, 0)
            else -> TrainingScreen(onAction, onAction, composer, 0)
        }
    }
}
