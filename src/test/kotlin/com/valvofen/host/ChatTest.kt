// Tests of the chats: the conversation list and a conversation through the launcher's session against the stub server.
package com.valvofen.host

import androidx.compose.ui.semantics.getOrNull
import app.core.AppContainer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.str
import server.text
import java.util.concurrent.TimeUnit

/**
 * Runs the Chats screens against the stub server's seeded conversations. Some checks are made on
 * screen text by position; others read the messages, reports and blocks the server stored. "server
 * chat..." steps stand in for the caller's socket events, and "wait" steps or ShadowLooper move
 * the app's clock so that typing timeouts and polling can be observed. Several tests first wait
 * for the realtime connection, then stop and restart it to switch between socket delivery and
 * polling.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Finds the conversation by id among the server's host data and returns its stored messages as
     * objects; first throws if no conversation matches.
     */
    private fun AppSession.messages(conversation: String): List<JsonObject> =
        server!!.state.hostData.conversations.first { it.str("id") == conversation }
            .getValue("messages").jsonArray.map { it.jsonObject }

    /** Waits (real time, at most 5 s) until [text] is on screen. */
    private fun AppSession.untilShown(text: String): List<String> {
        val end = System.currentTimeMillis() + 5000
        // Each "wait 100" step advances the app. The loop ends once the text is on screen or 5 s
        // of real time have passed, and the caller's assertion reports a failure.
        while (text !in texts() && System.currentTimeMillis() < end) step("wait 100")
        return texts()
    }

    @Test
    fun theListShowsTheSeededConversationsNewestFirst() {
        AppSession(signedIn = true).use { app ->
            val list = app.step("tap Chats")
            // The seeded order is Rohan, then Ishaan, then Aditya; the range check also fails if
            // Rohan is missing (-1).
            assertTrue(list.indexOf("Rohan") in 0 until list.indexOf("Ishaan"))
            assertTrue(list.indexOf("Ishaan") < list.indexOf("Aditya"))
            assertTrue(list.any { it.startsWith("Thanks for the tips on the interview!") })
            // Each row: its time (today's as a time of day) and its unread count; a read one has none.
            val rohan = list.indexOf("Rohan")
            // A row's texts run name, preview, time and unread count. Rohan's time today must look
            // like 9:05 PM, and his count is 2.
            assertTrue(list[rohan + 2], Regex("\\d{1,2}:\\d{2} [AP]M").matches(list[rohan + 2]))
            assertEquals("2", list[rohan + 3])
            assertEquals("1", list[list.indexOf("Ishaan") + 3])
            // Aditya's row is read, so it has no count; the item at its +3 position is already the
            // bottom bar's Home.
            assertEquals(list.indexOf("Aditya") + 3, list.indexOf("Home"))
        }
    }

    @Test
    fun scrollingToTheListsEndLoadsTheNextPage() {
        AppSession(signedIn = true).use { app ->
            val conversations = app.server!!.state.hostData.conversations
            val last = conversations.last()
            // 33 conversations: the server's page is 20.
            repeat(30) { i ->
                val peer = JsonObject(last.getValue("peer").jsonObject + ("display_name" to kotlinx.serialization.json.JsonPrimitive("Caller $i")))
                // Each copy keeps the last conversation's fields but gets its own id and peer
                // name, Caller 0 to Caller 29.
                conversations += JsonObject(last + ("id" to kotlinx.serialization.json.JsonPrimitive("conv_p$i")) + ("peer" to peer))
            }
            val seen = app.step("tap Chats").toMutableSet()
            // seen is a set, so texts repeated across scrolls count once. All 30 callers appear
            // only if the second page of 20 was loaded.
            repeat(8) { seen += app.step("scroll down") }
            assertEquals(30, seen.count { it.startsWith("Caller ") })
        }
    }

    @Test
    fun aSentMessageIsStoredAndShownSentAndTheCallersTypingAndReplyArrive() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Chats")
            app.step("tap Rohan")
            app.step("type Message Hello there")
            val sent = app.step("tap Send")
            val stored = app.messages("conv_1").last()
            assertEquals("host" to "Hello there", stored.str("sender") to stored.str("text"))
            // The text after the message bubble is its delivery status.
            assertEquals("Sent", sent[sent.indexOf("Hello there") + 1])
            // The caller writes; it arrives over the socket at once.
            val end = System.currentTimeMillis() + 5000
            while (!AppContainer.realtime.connectedFlow.value && System.currentTimeMillis() < end) app.step("wait 100")
            assertTrue(AppContainer.realtime.connectedFlow.value)
            // The caller types: the flag shows for 4 s of the app's clock.
            assertTrue("Rohan is typing…" in app.step("server chat-typing conv_1"))
            assertTrue("Rohan is typing…" in app.step("wait 3000"))
            // The typing hint is still shown at 3000 ms and gone after a further 1000 ms, a total
            // of 4 s.
            assertFalse("Rohan is typing…" in app.step("wait 1000"))
            assertTrue(app.step("server chat conv_1 Are you online?").contains("Are you online?"))
            app.step("server chat-read conv_1")
            // The read receipt may reach the screen later, so untilShown waits before the status
            // under the message is checked.
            assertTrue(app.untilShown("Read").let { it[it.indexOf("Hello there") + 1] == "Read" })
            // With the socket down, the poller (every 10 s of the app's clock) fetches the next one.
            val server = app.server!!
            server.realtime.stop()
            try {
                val down = System.currentTimeMillis() + 5000
                while (AppContainer.realtime.connectedFlow.value && System.currentTimeMillis() < down) app.step("wait 100")
                app.step("server chat conv_1 Still there?")
                assertFalse(app.texts().contains("Still there?"))
                // Advancing the main looper by 10 s runs one poll, which brings in the message the
                // socket no longer delivers.
                ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
                assertTrue(app.untilShown("Still there?").contains("Still there?"))
            } finally {
                // Restarting in finally keeps the server's socket running even when an assertion
                // inside fails.
                server.realtime.start()
            }
            // The caller's message ends the typing hint at once.
            val up = System.currentTimeMillis() + 15000
            while (!AppContainer.realtime.connectedFlow.value && System.currentTimeMillis() < up) app.step("wait 100")
            assertTrue("Rohan is typing…" in app.step("server chat-typing conv_1"))
            val arrived = app.step("server chat conv_1 Back now")
            // The new message and the end of the typing hint arrive in the same step.
            assertTrue(arrived.contains("Back now") && "Rohan is typing…" !in arrived)
        }
    }

    @Test
    fun reportingAMessageNeedsAReasonAndReachesTheServer() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Chats")
            app.step("tap Rohan")
            assertTrue(app.step("hold Great, see you then.").contains("Report this message"))
            app.step("tap Report")
            // Report with no reason chosen sends nothing.
            assertTrue(app.server!!.state.reports.isEmpty())
            app.step("tap Harassment or abuse")
            app.step("tap Report")
            val report = app.server.state.reports.single()
            // A report from a held message targets that message's id.
            assertEquals(listOf("message", "m_3", "harassment"), listOf(report.str("target_type"), report.str("target_id"), report.str("category")))
        }
    }

    @Test
    fun emptyTextAndNumbersAreNotSent() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Chats")
            app.step("tap Ishaan")
            app.step("tap Send")
            // conv_3 is seeded with one message, so a count of 1 means the empty send stored
            // nothing.
            assertEquals(1, app.messages("conv_3").size)
            app.step("type Message call me on 98765 43210")
            val shown = app.step("tap Send")
            assertTrue(shown.contains("Blocked: Sharing phone numbers isn't allowed"))
            // The phone-number text is blocked in the app with an inline notice and never reaches
            // the server.
            assertEquals(1, app.messages("conv_3").size)
        }
    }

    @Test
    fun aFailedSendShowsRetryAndTheRetrySendsIt() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Chats")
            app.step("tap Ishaan")
            app.step("server chat-send-fail")
            app.step("type Message Are you free?")
            assertTrue(app.step("tap Send").contains("Not sent · Retry"))
            // The failed send stores nothing. Its bubble stays with a retry label until it is
            // tapped.
            assertEquals(1, app.messages("conv_3").size)
            val shown = app.step("tap Not sent · Retry")
            assertEquals("Sent", shown[shown.indexOf("Are you free?") + 1])
            assertEquals("Are you free?", app.messages("conv_3").last().str("text"))
        }
    }

    @Test
    fun reportOrBlockFromTheMenuNeedsAReasonThenReportsBlocksAndClosesTheChat() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Chats")
            app.step("tap Rohan")
            app.step("tap More")
            assertTrue(app.step("tap Report or block").containsAll(listOf("Report Rohan", "Harassment or abuse", "Also block Rohan")))
            // Without a reason Submit stays off.
            assertTrue(app.step("tap Submit report").contains("Report Rohan"))
            assertTrue(app.server!!.state.reports.isEmpty())
            app.step("tap Harassment or abuse")
            app.step("type Details (optional) Keeps asking for my number")
            app.step("tap Also block Rohan")
            assertTrue(app.step("tap Submit report").contains("You can't message Rohan any more."))
            val report = app.server.state.reports.single()
            // A report made from the chat menu targets the peer user, keeps the optional details
            // and has no call_id.
            assertEquals(listOf("user", "u_201", "harassment", "Keeps asking for my number", null),
                listOf(report.str("target_type"), report.str("target_id"), report.str("category"), report.str("description"), report.text("call_id")))
            assertEquals("Rohan", app.server.state.accountData.blocks.first { it.str("id") == "u_201" }.str("display_name"))
            app.step("back")
            app.step("back")
            app.step("tap Profile")
            assertTrue(app.step("tap Blocked users").contains("Rohan"))
        }
    }

    @Test
    fun loadEarlierPutsTheOlderPageAboveInOrderOnce() {
        AppSession(before = listOf("chat-history conv_1 45"), signedIn = true).use { app ->
            app.step("tap Chats")
            app.step("tap Rohan")
            // The newest 40 of 49 messages: the earliest shown is the 10th.
            repeat(4) { if ("Load earlier" !in app.texts()) app.step("scroll up") }
            val before = app.texts().filter { it.startsWith("Earlier message") }
            assertEquals("Earlier message 10", before.first())
            val after = app.step("tap Load earlier").filter { it.startsWith("Earlier message") }
            assertFalse("Load earlier" in app.texts())
            // After loading, the texts run from Earlier message 1 in order with no gaps or
            // repeats. This shows the older page went above the newer one once, and that it was
            // not appended or doubled.
            assertEquals((1..after.size).map { "Earlier message $it" }, after)
            assertTrue(after.size > 10)
            // A call ringing while the chat is open takes the screen (the call route), not the header's pill.
            assertTrue(app.step("server call Rohan video").containsAll(listOf("Incoming video call", "Answer")))
        }
    }
}
