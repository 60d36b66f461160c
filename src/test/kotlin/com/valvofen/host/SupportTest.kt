// Tests of support tickets, notifications, blocks, devices, data export, account deletion, reports and the suspended account, through the launcher's session against the stub server.
package com.valvofen.host

import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.str

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private fun AppSession.steps(vararg steps: String): List<String> = steps.map { step(it) }.last()

    /** A new ticket is stored and opens; the host's reply and support's answer appear in it. */
    @Test
    fun newTicketOpensAndRepliesAppear() {
        AppSession(signedIn = true).use { app ->
            var texts = app.steps("tap Profile", "tap Support", "tap New ticket", "type Subject Payout missing",
                "type Message My payout never came", "tap Submit")
            val ticket = app.server!!.state.accountData.tickets.last()
            assertEquals(listOf("call", "Payout missing"), listOf(ticket.str("category"), ticket.str("subject")))
            assertTrue(texts.toString(), texts.containsAll(listOf(ticket.str("number"), "My payout never came")))
            texts = app.steps("type Reply Any news?", "tap Send")
            assertTrue(texts.toString(), "Any news?" in texts)
            texts = app.steps("server ticket-reply ${ticket.str("id")} We are checking it", "back", "tap ${ticket.str("number")} · Call")
            assertTrue(texts.toString(), "We are checking it" in texts)
        }
    }

    /** Submit stays off without a subject: no ticket is stored. */
    @Test
    fun ticketNeedsASubject() {
        AppSession(signedIn = true).use { app ->
            app.steps("tap Profile", "tap Support", "tap New ticket", "type Message Something is wrong", "tap Submit")
            assertEquals(2, app.server!!.state.accountData.tickets.size)
        }
    }

    /** Mark all read is stored and a tapped notification opens its link; unblocking and signing out other devices are stored. */
    @Test
    fun notificationsBlocksAndDevices() {
        AppSession(signedIn = true).use { app ->
            app.steps("link app://notifications", "tap Mark all read")
            assertTrue(app.server!!.state.accountData.notifications.all { it.getValue("is_read").jsonPrimitive.boolean })
            var texts = app.step("tap Support replied")
            assertTrue(texts.toString(), "Call with Rohan not paid" in texts)
            texts = app.steps("back", "back", "tap Profile", "tap Blocked users", "tap Unblock")
            assertFalse(texts.toString(), "Vikram" in texts)
            assertEquals(listOf("u_302"), app.server!!.state.accountData.blocks.map { it.str("id") })
            texts = app.steps("back", "tap Privacy & your data", "tap Devices & sessions", "tap Sign out other devices")
            assertEquals(listOf("s_1"), app.server!!.state.accountData.sessions.map { it.str("id") })
            assertTrue(texts.toString(), "Meera's Pixel · This device" in texts && "Galaxy A54" !in texts)
        }
    }

    /** The export is followed until ready; deletion after the step-up shows its date. */
    @Test
    fun exportAndDeletion() {
        AppSession(signedIn = true).use { app ->
            app.steps("tap Profile", "tap Privacy & your data", "tap Request my data", "server export exp_1 ready")
            val texts = app.step("wait 5500")
            assertTrue(texts.toString(), "Open download" in texts)
            System.setProperty("valvofen.testAccountIdToken", app.server!!.state.host.idToken!!)
            val deleted = try {
                app.steps("tap Delete account", "tap Delete my account")
            } finally {
                System.clearProperty("valvofen.testAccountIdToken")
            }
            val date = app.server!!.state.support.deletionScheduledFor
            assertNotNull(date)
            assertTrue(deleted.toString(), deleted.any { it.startsWith("Your account will be deleted on") })
        }
    }

    /** A report from the chat is stored with its reason; the suspended account can appeal and log out. */
    @Test
    fun reportAndSuspendedAccount() {
        AppSession(signedIn = true).use { app ->
            app.steps("tap Chats", "tap Rohan", "tap More", "tap Report or block", "type Reason Asked for my number", "tap Submit report")
            val report = app.server!!.state.reports.last()
            assertEquals(listOf("user", "Asked for my number"), listOf(report.str("target_type"), report.str("category")))
        }
        AppSession(before = listOf("suspend Repeated rule violations"), signedIn = true).use { app ->
            var texts = app.steps("tap Appeal", "type Subject Please review", "type Message I kept the rules", "tap Submit")
            assertTrue(texts.toString(), "Account suspended" in texts)
            assertEquals("account", app.server!!.state.accountData.tickets.last().str("category"))
            texts = app.step("tap Log out")
            assertTrue(texts.toString(), "Continue with Google" in texts)
        }
    }
}
