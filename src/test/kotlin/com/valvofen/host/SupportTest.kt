// Tests of support tickets, notifications, blocks, devices, data export, account deletion, reports and the suspended account, through the launcher's session against the stub server.
package com.valvofen.host

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.core.AppContainer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.str

/** Waits (real time, at most 5 s) until [check] holds, letting the main looper run. */
internal fun AppSession.until(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!check()) {
        assertTrue("$what; on screen: ${texts()}", System.currentTimeMillis() < end)
        Thread.sleep(50)
        ui.advance(50)
    }
}

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private fun AppSession.steps(vararg steps: String): List<String> = steps.map { step(it) }.last()

    /** A new ticket with two screenshots (stored as JPEG) is stored and opens; the host's reply and support's answer appear in it. */
    @Test
    fun newTicketOpensAndRepliesAppear() {
        val shot = File.createTempFile("screen", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(40, 80, BufferedImage.TYPE_INT_RGB), "png", shot)
        AppSession(signedIn = true).use { app ->
            var texts = app.steps("tap Profile", "tap Support", "tap New ticket", "pick $shot", "tap Attach screenshots (0)",
                "pick $shot", "tap Attach screenshots (1)", "type Subject Payout missing", "type Message My payout never came", "tap Submit")
            val ticket = app.server!!.state.accountData.tickets.last()
            assertEquals(listOf("call", "Payout missing"), listOf(ticket.str("category"), ticket.str("subject")))
            val uploads = ticket.getValue("upload_ids").jsonArray.map { app.server!!.state.uploads.getValue(it.jsonPrimitive.content).contentType }
            assertEquals(listOf("image/jpeg", "image/jpeg"), uploads)
            assertTrue(texts.toString(), texts.containsAll(listOf(ticket.str("number"), "My payout never came")))
            texts = app.steps("type Reply Any news?", "tap Send")
            assertTrue(texts.toString(), "Any news?" in texts)
            texts = app.steps("server ticket-reply ${ticket.str("id")} We are checking it", "back", "tap Payout missing")
            assertTrue(texts.toString(), "We are checking it" in texts)
        }
    }

    /** Older tickets than the first page's load at the end of the list. */
    @Test
    fun olderTicketsLoadAtTheEnd() {
        AppSession(signedIn = true).use { app ->
            val tickets = app.server!!.state.accountData.tickets
            val seed = tickets.first()
            for (i in 1..20) tickets += JsonObject(seed + mapOf("id" to JsonPrimitive("t_old_$i"), "subject" to JsonPrimitive("Old ticket $i"),
                "updated_at" to JsonPrimitive("2020-01-%02dT00:00:00Z".format(30 - i))))
            app.steps("tap Profile", "tap Support")
            repeat(6) { if ("Old ticket 20" !in app.texts()) app.step("scroll down") }
            assertTrue(app.texts().toString(), "Old ticket 20" in app.texts())
        }
    }

    /** The form checks only the message: a ticket without a subject is sent, the server refuses it and says why; no ticket is stored. */
    @Test
    fun ticketNeedsASubject() {
        AppSession(signedIn = true).use { app ->
            val texts = app.steps("tap Profile", "tap Support", "tap New ticket", "type Message Something is wrong", "tap Submit")
            assertTrue(texts.toString(), "A subject is required" in texts)
            assertEquals(2, app.server!!.state.accountData.tickets.size)
        }
    }

    /** A tapped notification opens its link and marks nothing read, Mark all read marks them all; unblocking and logging another device out are stored; devices show when last active, this one as current. */
    @Test
    fun notificationsBlocksAndDevices() {
        AppSession(signedIn = true).use { app ->
            val read = { app.server!!.state.accountData.notifications.map { it.getValue("is_read").jsonPrimitive.boolean } }
            var texts = app.steps("link app://notifications", "tap Support replied")
            assertTrue(texts.toString(), "Call with Rohan not paid" in texts)
            assertEquals(listOf(false, false, true), read())
            app.steps("back", "tap Mark all read")
            assertEquals(listOf(true, true, true), read())
            texts = app.steps("back", "tap Profile", "tap Blocked users", "tap Unblock")
            assertFalse(texts.toString(), "Vikram" in texts)
            assertEquals(listOf("u_302"), app.server!!.state.accountData.blocks.map { it.str("id") })
            texts = app.steps("back", "tap Privacy & your data", "tap Devices & sessions")
            assertTrue(texts.toString(), texts.any { it.startsWith("Galaxy A54 · ") && it.endsWith(" · Mysuru") && ':' !in it } && "Current" in texts)
            texts = app.step("tap Log out")
            assertEquals(listOf("s_1"), app.server!!.state.accountData.sessions.map { it.str("id") })
            assertTrue(texts.toString(), "Meera's Pixel · This device" in texts && "Galaxy A54" !in texts)
        }
    }

    /** The export is followed until ready, a failed fetch waiting as a pending one does; Keep my account goes back; deletion after the step-up shows its date, its OK signs out, and signing in again cancels it. */
    @Test
    fun exportAndDeletion() {
        AppSession(signedIn = true).use { app ->
            app.steps("tap Profile", "tap Privacy & your data", "tap Download my data")
            // The next fetch fails (no such export) and the poll goes on 15 s later, not at once.
            val exports = app.server!!.state.support.exports
            val export = exports.remove("exp_1")!!
            app.step("wait 20500")
            exports["exp_1"] = export
            app.step("server export exp_1 ready")
            var texts = app.step("wait 15500")
            assertTrue(texts.toString(), "Ready — tap to download" in texts)
            System.setProperty("valvofen.testAccountIdToken", app.server!!.state.host.idToken!!)
            try {
                texts = app.step("tap Delete my account")
                assertTrue(texts.toString(), "You'll confirm with the Google account you signed in with." in texts)
                texts = app.steps("tap Keep my account", "tap Delete my account", "tap Confirm with Google & delete")
                assertNotNull(app.server!!.state.support.deletionScheduledFor)
                assertTrue(texts.toString(), texts.any { it.startsWith("Your account will be deleted on") })
                texts = app.step("tap OK")
                assertTrue(texts.toString(), "Continue with Google" in texts)
                app.step("tap Continue with Google")
                assertEquals(null, app.server!!.state.support.deletionScheduledFor)
            } finally {
                System.clearProperty("valvofen.testAccountIdToken")
            }
        }
    }

    /** "Report & end" on a running call shows the report form over it; submitting stores the report with the call, blocks the caller when "Also block" is ticked, ends the call and confirms. */
    @Test
    fun reportDuringACallEndsItAndConfirms() {
        AppSession(signedIn = true).use { app ->
            app.until("realtime connected") { AppContainer.realtime.connectedFlow.value }
            app.step("server call Rohan video")
            app.until("ringing") { "Answer" in app.texts() }
            app.step("tap Answer")
            app.step("server call-join")
            app.until("active") { app.texts().any { it.startsWith("00:0") } }
            val id = AppContainer.callManager().stateFlow.value.callId!!
            var texts = app.step("tap Report & end")
            assertTrue(texts.toString(), "Report Rohan" in texts && "Submit report" in texts)
            texts = app.steps("tap Harassment or abuse", "tap Also block Rohan", "tap Submit report")
            assertTrue(texts.toString(), "Report received" in texts)
            val report = app.server!!.state.reports.last()
            assertEquals(listOf("user", "u_201", id), listOf(report.str("target_type"), report.str("target_id"), report.str("call_id")))
            assertTrue(app.server!!.state.accountData.blocks.any { it.str("id") == "u_201" })
            app.until("call ended on the server") { app.server!!.state.calls.getValue(id).str("status") == "ENDED" }
        }
    }

    /** A switch is stored (the one left on too); a refused save leaves the switch as it was and says why. */
    @Test
    fun notificationPrefsSavedOrKept() {
        AppSession(signedIn = true).use { app ->
            fun switches() = app.ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
            app.steps("tap Profile", "tap Privacy & your data", "tap Marketing notifications", "switch 2")
            val prefs = { app.server!!.state.accountData.notificationPrefs }
            assertEquals(listOf(true, true), listOf("announcements", "lock_screen_preview").map { prefs().getValue(it).jsonPrimitive.boolean })
            val texts = app.steps("server suspend Under review", "switch 1")
            assertTrue(texts.toString(), "Under review" in texts)
            assertTrue(prefs().getValue("announcements").jsonPrimitive.boolean)
            assertEquals(listOf(ToggleableState.On, ToggleableState.On), switches())
        }
    }

    /** A legal page shows the server's version and its text; the safety panel dials 112; the call-alert prompt opens its setting; a blocked app asks for an update. */
    @Test
    fun legalSafetyCallAlertsAndUpdateRequired() {
        val started = { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        AppSession(signedIn = true).use { app ->
            app.step("tap Open setting")
            assertEquals("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", started().action)
            var texts = app.steps("tap Profile", "tap Privacy & your data", "tap Privacy Policy")
            assertTrue(texts.toString(), "Privacy policy" in texts && texts.any { it.startsWith("Version 2 · Updated") })
            assertTrue(texts.toString(), "We keep your chats for 90 days and your earnings records as the law requires." in texts)
            texts = app.steps("back", "back", "tap Safety centre", "tap Call 112")
            val dial = started()
            assertEquals(listOf(Intent.ACTION_DIAL, "tel:112"), listOf(dial.action, dial.dataString))
        }
        try {
            AppSession(before = listOf("app-blocked on"), signedIn = true).use { app ->
                val texts = app.step("tap Update")
                assertTrue(texts.toString(), "Update required" in texts && "Home" !in texts)
                assertTrue(started().dataString!!.startsWith("market://details?id="))
            }
        } finally {
            // The blocked state lives in the app's process, which the next session starts afresh.
            AppContainer.screenState.value = null
        }
    }

    /** The suspended account sees why, can appeal and log out. */
    @Test
    fun suspendedAccount() {
        AppSession(before = listOf("suspend Repeated rule violations"), signedIn = true).use { app ->
            assertTrue(app.texts().toString(), "Repeated rule violations" in app.texts())
            var texts = app.steps("tap Appeal", "type Subject Please review", "type Message I kept the rules", "tap Submit")
            assertTrue(texts.toString(), "Account suspended" in texts)
            assertEquals("account", app.server!!.state.accountData.tickets.last().str("category"))
            texts = app.step("tap Log out")
            assertTrue(texts.toString(), "Continue with Google" in texts)
        }
    }
}
