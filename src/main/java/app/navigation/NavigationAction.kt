/*
 * Turns a screen's button or menu action into a no-argument callback, so one class serves many
 * buttons. The integer kind fixed at construction picks a single navigation step on the shared
 * NavController when invoke runs. Routes built here have to match the patterns registered in
 * ScreenBuilder, or navigation fails at runtime.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavController
import app.core.AppContainer
import app.util.NavOptionsLambda

/**
 * Kind is read on every call and never changes, so each instance always performs the same action.
 */
class NavigationAction(private val navigator: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Pops one entry off the back stack rather than opening a screen.
            0 -> navigator.navigateUp()
            1 -> navigator.navigate("signin", NavOptionsLambda(21))
            2 -> navigator.navigate("onboarding", NavOptionsLambda(22))
            3 -> navigator.navigate("review", NavOptionsLambda(23))
            // Kinds 4, 6, 21, 24 and 26 all delegate to closeScreen, so they behave the same way.
            4 -> closeScreen(navigator)
            5 -> {
                // Opens the report screen for the peer of the current call, if there is one.
                val state = AppContainer.callManager().stateFlow.value
                val peerId = state.call?.peer?.id
                if (peerId != null) {
                    val name = state.peerName
                    val callId = state.callId
                    // Worked example: peer id p7, name "A B" and no call id give
                    // "report/p7/A%20B?call=". Encoding the name keeps a slash or space inside it
                    // from breaking the report/{id}/{name} pattern.
                    navigator.navigate("report/$peerId/${Uri.encode(name)}?call=${callId ?: ""}")
                }
            }
            6 -> closeScreen(navigator)
            7 -> navigator.navigate("quick-replies")
            8 -> navigator.navigate("reel/camera")
            9 -> navigator.navigate("reel/camera")
            10 -> navigator.navigate("payout-method")
            11 -> navigator.navigate("payouts") { IndexedLambda(2)(this) }
            12 -> navigator.navigate("statements")
            // The call argument is left empty on purpose so the new-ticket pattern still matches
            // when no call is tied to the ticket.
            13 -> navigator.navigate("new-ticket?category=payout&call=")
            14 -> navigator.navigate("review") { IndexedLambda(3)(this) }
            15 -> navigator.navigate("devices")
            16 -> navigator.navigate("notification-settings")
            17 -> navigator.navigate("delete-account")
            18 -> navigator.navigate("tickets")
            19 -> navigator.navigate("new-ticket?category=call&call=")
            20 -> navigator.navigate("safety")
            21 -> closeScreen(navigator)
            22 -> navigator.navigate("new-ticket?category=account&call=")
            // "guidelines" fills the slug of the policy/{slug} route.
            23 -> navigator.navigate("policy/guidelines")
            24 -> closeScreen(navigator)
            25 -> navigator.navigate("onboarding") { IndexedLambda(8)(this) }
            26 -> closeScreen(navigator)
            else -> navigator.navigate("tickets")
        }
    }
}
