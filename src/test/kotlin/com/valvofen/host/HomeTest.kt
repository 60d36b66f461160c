// Tests of the home area: the dashboard, going online and offline, availability, the heartbeat, level, missed calls, schedule, profile, photos, quick replies and rate card, through the launcher's session against the stub server.
package com.valvofen.host

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ServerState
import server.str

/**
 * Each test builds its own AppSession and closes it with use, so the server state a test reads
 * belongs to that session alone; only the app's online flag is reset by hand afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Reads the host's status straight from the stub server's data, so the checks test what the
     * server stored rather than what the screen shows.
     */
    private val ServerState.status get() = hostData.status.str("status")
    /**
     * Returns one call kind's accept flag as its raw text, "true" or "false"; getValue throws if
     * "accepts" or that kind is absent, which fails the test instead of reading a null.
     */
    private fun ServerState.accepts(name: String) = hostData.status.getValue("accepts").jsonObject.getValue(name).jsonPrimitive.content

    /** The app's online flag is process-wide: a later session starts as a new process would, offline. */
    @After
    fun offline() {
        app.network.isHostOnline = false
    }

    @Test
    fun dashboardShowsTodayAndAMissedCallOpensTheListAgainAfterAFailure() {
        AppSession(before = listOf("call-missed Anaya"), signedIn = true).use { app ->
            val home = app.texts()
            assertTrue(home.toString(), home.containsAll(listOf("You're offline", "Online today", "135 / 240 min", "Level", "Schedule", "New reel", "Safety")))
            // Only the start of the banner is fixed here, so it is matched by prefix and then
            // tapped by its full text; single fails if no line or more than one line matches.
            val banner = home.single { it.startsWith("2 missed calls today") }
            // The list fails while the account is refused, then Try again loads it and drops the error.
            app.step("server suspend Checking")
            // Tapping the banner opens the list while the account is refused, so the screen must
            // show the list title, the refusal text and the retry button together.
            assertTrue(app.step("tap $banner").containsAll(listOf("Missed calls", "Checking", "Try again")))
            app.step("server unsuspend")
            val missed = app.step("tap Try again")
            // The second line after a good load must be the note about missing several calls in a
            // row, so the title and this note come before any call.
            assertTrue(missed.toString(), missed[1].startsWith("Missing several calls in a row"))
            // The call added in setup must come after the two header lines and before Kabir; if
            // Kabir is absent, indexOf gives -1, the range 2 until -1 is empty, and the check
            // fails.
            assertTrue(missed.toString(), missed.indexOf("Anaya") in 2 until missed.indexOf("Kabir"))
            assertFalse(missed.toString(), "Try again" in missed)
            // The texts from back are thrown away; only the Level screen that follows is checked.
            val level = app.step("back").let { app.step("tap Level") }
            // Each requirement row is followed by the host's own value, and the row after a value
            // gives that requirement's state.
            assertTrue(level.toString(), level.containsAll(listOf("Tier: SILVER", "Rating 4.7+", "You: 4.7", "Answer rate 90%+")))
            // Answer rate 40% is not met.
            assertEquals("In progress", level[level.indexOf("You: 40%") + 1])
        }
    }

    @Test
    fun theSwitchOpensTheKycRecheckUntilItPassesThenGoesOnlineAndOfflineAndTheServerUpdatesTheCard() {
        AppSession(before = listOf("kyc-recheck"), signedIn = true).use { app ->
            assertEquals("Identity check", app.step("switch 1").first())
            assertEquals("OFFLINE", app.server!!.state.status)
            // The picked file holds 64 bytes, 0 to 63, under a .jpg name; no test here checks what
            // it contains.
            app.step("pick " + kotlin.io.path.createTempFile(suffix = ".jpg").toFile().apply { writeBytes(ByteArray(64) { it.toByte() }) })
            app.step("tap Take photo")
            app.step("tap Submit selfie")
            // The server verifies the check only after the selfie has been sent; back then leaves
            // the check so the switch can be tried again.
            app.step("server kyc verify")
            app.step("back")
            // Once verified, the same switch goes online and a second tap goes offline, and each
            // change reaches the server status.
            assertTrue(app.step("switch 1").contains("You're online"))
            assertEquals("ONLINE", app.server.state.status)
            assertTrue(app.step("switch 1").contains("You're offline"))
            assertEquals("OFFLINE", app.server.state.status)
            // The platform sets the status; the realtime "host.status" event reloads the card.
            app.step("server presence BUSY")
            // The one-second wait gives the realtime event time to arrive and the card time to
            // reload; "On a call" is the card's text for BUSY.
            assertTrue(app.step("wait 1000").contains("On a call"))
        }
    }

    @Test
    fun theAvailabilitySheetSavesAudioApartFromVideoClosesOnBackAndTakesABreak() {
        AppSession(signedIn = true).use { app ->
            val sheet = app.step("tap You're offline")
            assertTrue(sheet.containsAll(listOf("Availability", "Video calls", "Audio calls", "Chat", "Break 15 min")))
            // Switch 0 is the status card's; 1 video, 2 audio, 3 chat.
            app.step("switch 3")
            val state = app.server!!.state
            // Each flip is saved on the server at once; the three flags are compared as text in
            // the fixed order calls, video, chat.
            assertEquals(listOf("false", "true", "true"), listOf("calls", "video", "chat").map { state.accepts(it) })
            app.step("switch 2")
            assertEquals(listOf("false", "false", "true"), listOf("calls", "video", "chat").map { state.accepts(it) })
            // Back closes the sheet; the settings stay.
            assertFalse(app.step("back").contains("Availability"))
            assertTrue(app.step("tap You're offline").contains("Availability"))
            // The break sets the status to PAUSED with some paused_until value; only its presence
            // is checked, not the time.
            assertTrue(app.step("tap Break 15 min").contains("On a break"))
            assertEquals("PAUSED", state.status)
            assertTrue(state.hostData.status.str("paused_until").isNotEmpty())
        }
    }

    @Test
    fun theHeartbeatKeepsTheHostOnlineUntilTheyGoOffline() {
        // A 300 ms heartbeat gives several beats within the one-second waits below, so a beat
        // after the forced drop has time to act.
        System.setProperty("valvofen.host.heartbeat_ms", "300")
        try {
            AppSession(signedIn = true).use { app ->
                app.step("switch 1")
                val state = app.server!!.state
                // Replaces only the status field with OFFLINE, since Map plus a pair overwrites
                // that key and keeps the rest, as if the server had dropped the host on its own.
                fun dropToOffline() { state.hostData.status = JsonObject(state.hostData.status + ("status" to JsonPrimitive("OFFLINE"))) }
                dropToOffline()
                app.step("wait 1000")
                // The status is back to ONLINE after the drop, which shows a heartbeat restored it
                // while the switch was on.
                assertEquals("ONLINE", state.status)
                // Turning the switch off stops the beats, so the next forced drop is left in
                // place.
                app.step("switch 1")
                dropToOffline()
                app.step("wait 1000")
                assertEquals("OFFLINE", state.status)
            }
        } finally {
            // Cleared in finally so that a failed assertion does not leave the short interval set
            // for later tests in the same JVM.
            System.clearProperty("valvofen.host.heartbeat_ms")
        }
    }

    @Test
    fun aShiftedScheduleIsSavedAndShownAgain() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Schedule")
            app.step("tap +")
            // Wednesday off.
            app.step("switch 3")
            app.step("tap Save schedule")
            val slots = app.server!!.state.hostData.schedule.getValue("slots").jsonArray.map { it.jsonObject }
            // After the edit only days 1 and 6 remain, compared as strings in stored order.
            assertEquals(listOf("1", "6"), slots.map { it.str("day") })
            // The server stores 24-hour HH:mm times, so 19:30 and 23:00 here appear on the screen
            // as 7:30 PM and 11:00 PM.
            assertEquals(listOf("19:30", "23:00"), listOf(slots[0].str("start"), slots[0].str("end")))
            app.step("back")
            assertTrue(app.step("tap Schedule").contains("7:30 PM \u2013 11:00 PM"))
        }
    }

    @Test
    fun aBioChangeWaitsForReviewPhotosAreRemovedAndAddedAndLogOutAsksFirst() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Profile")
            app.step("tap Photos & bio")
            app.step("type New bio Hindi and English, evenings")
            // Submitting shows the bio as a pending change in review instead of applying it.
            assertTrue(app.step("tap Submit bio change").containsAll(listOf("New Bio", "In review")))
            val state = app.server!!.state
            // single fails unless exactly one profile change was recorded.
            assertEquals("Hindi and English, evenings", state.home.profileChanges.single().str("new_value"))
            // The rejection and its reason show only after the screen is opened again, hence back
            // and then a new tap.
            app.step("server profile-change reject No contact details")
            app.step("back")
            assertTrue(app.step("tap Photos & bio").containsAll(listOf("No contact details", "Rejected")))

            // The next photo moves up to be the main one.
            assertTrue(app.step("tap Remove photo").contains("Main"))
            // After the first photo is removed, ph_2 and ph_3 stay in the same order.
            assertEquals(listOf("ph_2", "ph_3"), state.hostData.photos.map { it.str("id") })
            val picked = kotlin.io.path.createTempFile(suffix = ".jpg").toFile().apply { writeBytes(ByteArray(64) { it.toByte() }) }
            app.step("pick $picked")
            app.step("tap Add photo")
            // The new photo is appended as PENDING, which brings the count back to three.
            assertEquals("PENDING", state.hostData.photos.last().str("status"))
            assertEquals(3, state.hostData.photos.size)

            app.step("back")
            // The first Log out tap only opens a confirm dialog; after Cancel, a second Log out
            // opens it again, and the dialog's own Log out button signs out.
            assertTrue(app.step("tap Log out").contains("Log out?"))
            app.step("tap Cancel")
            app.step("tap Log out")
            assertTrue(app.step("tap Log out").contains("Continue with Google"))
            // Logging out leaves nothing behind sign-in.
            assertTrue(app.step("back").contains("Continue with Google"))
        }
    }

    @Test
    fun quickRepliesAreAddedForReviewAndDeletedAndARateReviewIsDecided() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Profile")
            app.step("tap Quick replies")
            app.step("type New quick reply Back at 9 pm tonight")
            app.step("tap Add")
            val replies = app.server!!.state.hostData.quickReplies
            // The new reply is appended to the server's list with status PENDING.
            assertEquals(listOf("Back at 9 pm tonight", "PENDING"), replies.last().let { listOf(it.str("text"), it.str("status")) })
            app.step("tap Delete")
            // replies is the server's list itself, so reading it after the tap shows the deletion.
            assertEquals(listOf("qr_2", "qr_3", "qr_4"), replies.map { it.str("id") })

            app.step("back")
            app.step("tap Rate card")
            // As with the other type steps, the field's label text comes before the typed value.
            app.step("type Why should your rate change? Answer rate 95% for three months")
            app.step("tap Submit request")
            assertEquals("PENDING", app.server.state.hostData.rateReviews.last().str("status"))
            // The decision and its note appear only when the rate card is opened again.
            app.step("server rate-review approve Well earned")
            app.step("back")
            val card = app.step("tap Rate card")
            // The tier is matched as a substring because its line holds more text around "your
            // tier (GOLD)".
            assertTrue(card.toString(), card.containsAll(listOf("Well earned", "APPROVED")) && card.any { "your tier (GOLD)" in it })
        }
    }

    @Test
    fun safetyTipsShowInTheSafetyCentre() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Help & safety")
            val tips = app.step("tap How to end and report a call")
            // The tip's steps show as numbered lines, and only the start of the first step is
            // checked.
            assertTrue(tips.toString(), tips.any { it.startsWith("1. Tap Report & end") })
        }
    }

    @Test
    fun anEleventhOrOverlongQuickReplyIsRefused() {
        AppSession(signedIn = true).use { app ->
            val replies = app.server!!.state.hostData.quickReplies
            (4..10).forEach { replies += JsonObject(mapOf("id" to JsonPrimitive("qr_$it"), "text" to JsonPrimitive("Reply $it"), "status" to JsonPrimitive("APPROVED"))) }
            app.step("tap Profile")
            app.step("tap Quick replies")
            // The field keeps 60 characters of a longer text.
            assertTrue(app.step("type New quick reply " + "a".repeat(61)).contains("60/60"))
            // The add is refused with the cap message, so neither the cut text nor the full text
            // reaches the server.
            assertTrue(app.step("tap Add").contains("You can keep up to 10 quick replies"))
            assertEquals(10, replies.size)
            // Any stored text starting with "aaa" would be the refused reply, so none may exist.
            assertNull(replies.firstOrNull { it.str("text").startsWith("aaa") })
            // The 61-character text never shows on screen, because the field kept only 60
            // characters.
            assertFalse(app.texts().contains("a".repeat(61)))
        }
    }
}
