// Tests of the become-a-host checklist and the review status, through the launcher's session against the stub server.
package com.valvofen.host

import app.core.AppContainer
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.str

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val tabs = listOf("Home", "Chats", "Reels", "Earnings", "Profile")

    /** Submit only when the server says can_submit; a step to fix shows the reviewer's note on its row and leaves only Continue to it. */
    @Test
    fun submitIsOfferedOnlyWhenTheServerAllowsItAndMovesToReview() {
        AppSession(before = listOf("host-status SUBMITTED", "review changes kyc Your ID photo is blurry"), signedIn = true).use { app ->
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("A few changes needed", "Your ID photo is blurry")))
            val texts = app.step("tap Fix the items below")
            assertTrue(texts.toString(), texts.containsAll(listOf("Identity check", "Your ID photo is blurry", "Fix needed", "Continue: Identity check")))
            assertFalse(texts.toString(), "Submit for review" in texts)
        }
        AppSession(before = listOf("host-status DRAFT"), signedIn = true).use { app ->
            assertTrue(app.texts().toString(), "7 of 7 complete" in app.texts())
            val texts = app.step("tap Submit for review")
            assertTrue(texts.toString(), "Application under review" in texts)
            assertEquals("SUBMITTED", app.server!!.state.host.onboarding.str("status"))
        }
    }

    /**
     * The review screen loads again on the decision's realtime event: approval shows "Go online", which opens the
     * identity check while the platform asks for one, else sets the host ONLINE and goes home.
     */
    @Test
    fun approvedReviewGoesHome() {
        AppSession(before = listOf("host-status SUBMITTED", "kyc-recheck"), signedIn = true).use { app ->
            assertTrue(app.texts().toString(), "Application under review" in app.texts())
            app.until("realtime connected") { AppContainer.realtime.connectedFlow.value }
            app.step("server review approve")
            app.until("the decision shown") { "You're approved!" in app.texts() }
            var texts = app.step("tap Go online")
            assertTrue(texts.toString(), "Identity check" in texts)
            app.server!!.state.host.kyc!!.recheck = false
            app.step("back")
            texts = app.step("tap Go online")
            assertTrue(texts.toString(), texts.containsAll(tabs))
            assertEquals("ONLINE", app.server!!.state.hostData.status.str("status"))
        }
    }

    /** A rejection shows its reason. */
    @Test
    fun rejectedReviewShowsTheReason() {
        AppSession(before = listOf("host-status SUBMITTED", "review reject Photos do not match the ID"), signedIn = true).use { app ->
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Application not approved", "Photos do not match the ID")))
        }
    }
}
