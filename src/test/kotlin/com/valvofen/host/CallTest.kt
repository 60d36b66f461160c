// Tests of the call session: a caller rings, the host answers or declines, the call runs and ends with its summary.
package com.valvofen.host

import app.core.AppContainer
import app.network.apiCall
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallTest {
    /** Waits (real time, at most [ms]) until the screen shows [text], letting the main looper run. */
    private fun AppSession.until(text: String, ms: Long = 5000): List<String> {
        val end = System.currentTimeMillis() + ms
        while (true) {
            val texts = texts()
            if (texts.any { it.contains(text) }) return texts
            check(System.currentTimeMillis() < end) { "\"$text\" not shown; on screen: $texts" }
            Thread.sleep(50)
            ui.advance(50)
        }
    }

    private fun AppSession.connected() {
        val end = System.currentTimeMillis() + 5000
        while (!AppContainer.realtime.connectedFlow.value) {
            check(System.currentTimeMillis() < end) { "realtime not connected" }
            Thread.sleep(50)
            ui.advance(50)
        }
    }

    private fun AppSession.status(id: String) = server!!.state.calls.getValue(id)["status"]!!.jsonPrimitive.content

    @Test
    fun ringAcceptActiveHangUpShowsTheSummary() {
        AppSession(signedIn = true).use { app ->
            app.connected()
            app.step("server call Rohan video")
            val ringing = app.until("Answer")
            assertTrue(ringing.toString(), "Rohan" in ringing && "Decline" in ringing)
            val id = AppContainer.callManager().stateFlow.value.callId!!

            app.step("tap Answer")
            app.until("End call")
            app.step("server call-join")
            val active = app.until("0:0")
            assertTrue(active.toString(), "Rohan" in active)
            assertEquals("ACTIVE", app.status(id))

            app.step("tap End call")
            app.until("Call ended")
            assertEquals("ENDED", app.status(id))
        }
    }

    @Test
    fun declineTellsTheServerAndAStoppedRingCannotBeAnswered() {
        AppSession(signedIn = true).use { app ->
            app.connected()
            app.step("server call Kabir audio")
            app.until("Decline")
            val id = AppContainer.callManager().stateFlow.value.callId!!
            app.step("tap Decline")
            app.until("Home")
            assertEquals("DECLINED", app.status(id))
            // A call that no longer rings is refused on answer.
            val refused = runCatching { runBlocking { apiCall { it.postCallsByCallIdAccept(id) } } }
            assertTrue(refused.isFailure)
        }
    }
}
