/*
 * Renders one navigation destination per instance by matching the stored integer in a when block
 * on every recomposition. The chosen composable receives the same onAction callback. ScreenBuilder
 * calls this class ArgScreenRouteLambda(back, N), the name it has now. Only indices 13 and 14 read a string argument from the back stack
 * entry before rendering. Every other branch ignores both the entry and the animation scope.
 */
package app.navigation

import android.support.v4.media.session.b_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import buttons.ComposeButtons
import callbacks.ClickAction
import callbacks.FlowBlock
import app.chat.BlockedUsersScreen
import app.chat.DevicesScreen
import app.chat.LegalPageScreen
import app.chat.TicketDetailScreen
import content.ScreenContent
import effects.ComposeEffects
import app.host.AgreementScreen
import app.host.LevelRankingScreen
import app.host.MissedCallsScreen
import app.host.PayoutScreen
import app.host.ProfileScreen
import app.host.ScheduleScreen
import app.host.TrainingScreen
import layouts.ComposeLayouts

// Content of a navigation destination that only needs the action callback; caseIndex selects the screen.
class ArgScreenRouteLambda(
    val onAction: ClickAction,
    val caseIndex: Int,
) : FlowBlock {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Indices 0 to 18 map to fixed screens. Any other value, including a negative one, falls
        // through to TrainingScreen, so an out-of-range index still renders something.
        when (caseIndex) {
            0 -> MissedCallsScreen(onAction)
            1 -> ScreenContent.render(onAction)
            2 -> ComposeButtons.primaryButton(onAction)
            3 -> ComposeButtons.secondaryButton(onAction)
            4 -> ComposeButtons.iconButton(onAction)
            5 -> ComposeLayouts.row(onAction)
            6 -> ComposeLayouts.column(onAction)
            7 -> LevelRankingScreen(onAction)
            8 -> ScheduleScreen(onAction)
            9 -> BlockedUsersScreen(onAction)
            10 -> b_2.a(onAction)
            11 -> DevicesScreen(onAction)
            12 -> b_2.c(onAction)
            13 -> {
                // The !! means that reaching index 13 without a slug argument throws a
                // NullPointerException during composition. Index 14 behaves the same way for a
                // missing id.
                val str: String = getRouteArgument(entry, "slug")!!
                LegalPageScreen(str, onAction)
            }
            14 -> {
                val str: String = getRouteArgument(entry, "id")!!
                TicketDetailScreen(str, onAction)
            }
            // The onboarding steps and effects receive onAction in both callback slots, so either
            // callback triggers the same action.
            15 -> ProfileScreen(onAction, onAction)
            16 -> ComposeEffects.effects(onAction, onAction)
            17 -> PayoutScreen(onAction, onAction)
            18 -> AgreementScreen(onAction, onAction)
            else -> TrainingScreen(onAction, onAction)
        }
    }
}
