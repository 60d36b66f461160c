package com.valvofen.host

import android.content.Intent
import android.net.Uri
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The route graph through the app itself, signed in as the seed host: deep links open a screen of
 * each route class, an unknown link changes nothing, navigation callbacks open their routes, the Home tab after a link shows home, and an
 * incoming-call alert opens the call screen.
 */
@RunWith(RobolectricTestRunner::class)
class RouteGraphTest {
    @Test
    fun deepLinksOpenOneRouteOfEachClass() {
        AppSession(signedIn = true).use { app ->
            // kyc-recheck is a ScreenRouteLambda, rate-card an ArgScreenRouteLambda, tickets a StateRouteLambda.
            assertEquals("Identity check", app.step("link app://kyc").first())
            assertEquals("Rate card", app.step("link app://rate-card").first())
            val tickets = app.step("link app://tickets")
            assertEquals("Support", tickets.first())
            assertEquals(tickets, app.step("link app://nowhere/1"))
        }
    }

    @Test
    fun navigationCallbacksOpenTheirRoutes() {
        AppSession(signedIn = true).use { app ->
            // NavigationAction kind 8: reel/camera, not reel/{id} with the id "camera".
            app.step("tap Reels")
            assertEquals("0:00 / 1:00", app.step("tap New reel").first())
            app.step("back")
            app.step("tap Profile")
            app.step("tap Privacy & your data")
            // NavigationAction kinds 17 and 16.
            assertEquals("Delete account", app.step("tap Delete account").first())
            app.step("back")
            assertEquals("Notifications", app.step("tap Choose what we notify you about").first())
        }
        AppSession(before = listOf("host-status DRAFT"), signedIn = true).use { app ->
            // NavCallback kind 11: an onboarding step's key to its wizard route.
            assertEquals("Payout details", app.step("tap Payout details").first())
        }
    }

    @Test
    fun theLaunchingIntentsLinkOpensItsScreen() {
        AppSession(signedIn = true, intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://notifications"))).use { app ->
            assertEquals("Notifications", app.texts().first())
        }
    }

    @Test
    fun theHomeTabAfterALinkShowsHome() {
        AppSession(signedIn = true).use { app ->
            val home = app.texts()
            assertEquals("Earnings", app.step("link app://earnings").first())
            assertEquals(home, app.step("tap Home"))
            assertEquals("Earnings", app.step("tap Earnings").first())
        }
    }

    @Test
    fun anIncomingCallAlertOpensTheCallScreen() {
        AppSession(signedIn = true).use { app ->
            app.server!!.state.calls["call-9"] = buildJsonObject {
                put("id", "call-9"); put("type", "AUDIO"); put("status", "RINGING")
                putJsonObject("peer") { put("id", "u-9"); put("type", "USER"); put("display_name", "Meera") }
            }
            // The alert's tap intent (notifications.CallIntents) reaches the running activity.
            MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
                .apply { isAccessible = true }.invoke(app.activity, Intent(Intent.ACTION_MAIN).putExtra("call_id", "call-9"))
            app.settle()
            val texts = app.texts()
            assertTrue(texts.toString(), "Meera" in texts && "Home" !in texts)
        }
    }
}
