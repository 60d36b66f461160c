/*
 * Turns a screen callback that receives one value (an id, a route, a picked item or an auth
 * result) into a navigation step on a shared NavController. The integer kind chosen at
 * construction selects the branch, and the branch casts p1 to the type it expects. Some branches
 * first store the value in ScreenHandoff, because their routes carry no argument and the target
 * screen reads it from there.
 */
package app.navigation

import androidx.navigation.NavController
import app.auth.FlowHelper
import app.host.RecordedReel
import app.util.NavOptionsLambda
import com.valvofen.core.api.AuthResult
import com.valvofen.core.api.EarningItem

/**
 * Passing a p1 of the wrong type for the kind throws ClassCastException.
 */
class NavCallback(private val navigator: NavController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            15 -> {
                val s = p1 as String
                navigator.navigate("ticket/$s")
            }
            14 -> {
                val s = p1 as String
                val uri: String = s
                // Delegates to openNotificationLink with the string value.
                openNotificationLink(navigator, uri)
            }
            13 -> {
                val s = p1 as String
                navigator.navigate("policy/$s")
            }
            12 -> {
                val s = p1 as String
                navigator.navigate("policy/$s")
            }
            11 -> {
                val s = p1 as String
                // Maps an onboarding step key to its wizard route.
                val route = when (s) {
                    "profile", "photos" -> "ob/profile"
                    "pan", "payout" -> "ob/payout"
                    "kyc" -> "ob/kyc"
                    "agreement" -> "ob/agreement"
                    else -> "ob/training"
                }
                navigator.navigate(route)
            }
            10 -> {
                val s = p1 as String
                navigator.navigate(s)
            }
            9 -> {
                // The call id may be null, and orEmpty turns null into an empty call argument.
                val s = p1 as String?
                navigator.navigate("new-ticket?category=earnings&call=${s.orEmpty()}")
            }
            8 -> {
                val item = p1 as EarningItem
                // The earning route takes no argument, so the detail screen reads the item from
                // this shared holder. It has to be set before navigating.
                ScreenHandoff.selectedEarning = item
                navigator.navigate("earning")
            }
            7 -> {
                val s = p1 as String
                navigator.navigate(s)
            }
            6 -> {
                // The auth result is only type-checked, and its value is not used.
                p1 as AuthResult
                // The auth flow is completed before splash is opened, so splash sees the finished
                // state.
                FlowHelper.complete()
                navigator.navigate("splash") { IndexedLambda(0)(this) }
            }
            5 -> {
                val slug = p1 as String
                navigator.navigate("policy/$slug")
            }
            4 -> {
                val s = p1 as String
                navigator.navigate("reel/$s", NavOptionsLambda(29))
            }
            3 -> {
                val picked = p1 as RecordedReel
                // Same handoff as the earning item, used by the reel editor route.
                ScreenHandoff.recordedReel = picked
                navigator.navigate("reel/editor")
            }
            2 -> {
                val s = p1 as String
                navigator.navigate("reel/$s")
            }
            1 -> {
                val s = p1 as String
                navigator.navigate("chat/$s")
            }
            0 -> {
                val route = p1 as String
                navigator.navigate(route)
            }
            else -> {
                val s = p1 as String
                navigator.navigate("ticket/$s") { IndexedLambda(5)(this) }
            }
        }
    }
}
