/*
 * Renders one navigation destination per instance by matching the stored integer in a when block
 * on every recomposition. The chosen composable receives the same onAction callback, the Composer
 * and a fixed changed mask. Only indices 13 and 14 read a string argument from the back stack
 * entry before rendering. Every other branch ignores both the entry and the animation scope.
 */
package app.navigation

import android.support.v4.media.session.b_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import buttons.ComposeButtons
import callbacks.ClickAction
import callbacks.FlowBlock
import app.chat.SupportScreens
import content.ScreenContent
import effects.ComposeEffects
import app.host.HostOnboardingScreens
import app.host.HostScreensKt
import layouts.ComposeLayouts

// Content of a navigation destination that only needs the action callback; caseIndex selects the screen.
class ScreenRouteLambda(
    val onAction: ClickAction,
    val caseIndex: Int,
) : FlowBlock {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Indices 0 to 18 map to fixed screens. Any other value, including a negative one, falls
        // through to showTrainingStep, so an out-of-range index still renders something.
        when (caseIndex) {
            0 -> HostScreensKt.collectModelToTokenOrNull(onAction, composer, 0)
            1 -> ScreenContent.render(onAction, composer, 0)
            2 -> ComposeButtons.primaryButton(onAction, composer, 0)
            3 -> ComposeButtons.secondaryButton(onAction, composer, 0)
            4 -> ComposeButtons.iconButton(onAction, composer, 0)
            5 -> ComposeLayouts.row(onAction, composer, 0)
            6 -> ComposeLayouts.column(onAction, composer, 0)
            7 -> HostScreensKt.callEndedScreen(onAction, composer, 0)
            8 -> HostScreensKt.scheduleScreen(onAction, composer, 0)
            // These two calls pass 6 as the changed mask while the other branches pass 0. The
            // incoming changed parameter is never forwarded.
            9 -> SupportScreens.BlockedUsersScreen(onAction, composer, 6)
            10 -> b_2.a(onAction, composer, 6)
            11 -> SupportScreens.DevicesScreen(onAction, composer, 0)
            12 -> b_2.c(onAction, composer, 0)
            13 -> {
                // The !! means that reaching index 13 without a slug argument throws a
                // NullPointerException during composition. Index 14 behaves the same way for a
                // missing id.
                val str: String = ScreenRoute.getRouteArgument(entry, "slug")!!
                SupportScreens.PageScreen(str, onAction, composer, 0)
            }
            14 -> {
                val str: String = ScreenRoute.getRouteArgument(entry, "id")!!
                SupportScreens.TicketDetailScreen(str, onAction, composer, 0)
            }
            // The onboarding steps and effects receive onAction in both callback slots, so either
            // callback triggers the same action.
            15 -> HostOnboardingScreens.showProfileStep(onAction, onAction, composer, 0)
            16 -> ComposeEffects.effects(onAction, onAction, composer, 0)
            17 -> HostOnboardingScreens.showPayoutDetailsStep(onAction, onAction, composer, 0)
            18 -> HostOnboardingScreens.showAgreementStep(onAction, onAction, composer, 0)
            else -> HostOnboardingScreens.showTrainingStep(onAction, onAction, composer, 0)
        }
    }
}
