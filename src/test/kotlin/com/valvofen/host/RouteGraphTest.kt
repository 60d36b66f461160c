package com.valvofen.host

import android.content.Intent
import android.net.Uri
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The route graph through the app itself, signed in as the seed host: deep links open a screen of
 * each route class, an unknown link changes nothing, navigation callbacks open their routes, and the Home tab after a link shows home.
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
            // The privacy screen's delete and notification-settings rows.
            assertEquals("Delete account", app.step("tap Delete my account").first())
            app.step("back")
            assertEquals("Notifications", app.step("tap Marketing notifications").first())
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
}
