// Tests of the call session: a caller rings, the host answers or declines, the call runs and ends with its summary.
package com.valvofen.host

import android.app.Notification
import android.app.NotificationManager
import app.core.AppContainer
import app.network.apiCall
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.int
import io.agora.rtc2.RtcEngine
import org.junit.Assert.assertFalse
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays a call from both ends: "server ..." steps make the stub server ring, join, drop or renew a
 * call, while taps act as the host. Results are checked on screen, in the server's call record and
 * in the fake RtcEngine. until and connected poll in real time while advancing the app's clock,
 * because server events arrive asynchronously. activeVideoCall brings a call to the running-timer
 * state and returns its id for the later checks.
 */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    /** Waits (real time, at most [ms]) until the screen shows [text], letting the main looper run. */
    private fun AppSession.until(text: String, ms: Long = 5000): List<String> {
        // Each round sleeps 50 ms of real time and advances the UI clock by 50 ms, so both real
        // threads and app timers move on. check throws with the current screen texts once the
        // deadline passes.
        val end = System.currentTimeMillis() + ms
        while (true) {
            val texts = texts()
            if (texts.any { it.contains(text) }) return texts
            check(System.currentTimeMillis() < end) { "\"$text\" not shown; on screen: $texts" }
            Thread.sleep(50)
            ui.advance(50)
        }
    }

    /**
     * Uses the same polling as until, up to 5 s, until the app's realtime connection reports
     * connected. The call tests wait for this before the server rings.
     */
    private fun AppSession.connected() {
        val end = System.currentTimeMillis() + 5000
        while (!AppContainer.realtime.connectedFlow.value) {
            check(System.currentTimeMillis() < end) { "realtime not connected" }
            Thread.sleep(50)
            ui.advance(50)
        }
    }

    /**
     * getValue throws for an unknown call id, and !! throws if the record has no status.
     */
    private fun AppSession.status(id: String) = server!!.state.calls.getValue(id)["status"]!!.jsonPrimitive.content

    private fun AppSession.call(id: String) = server!!.state.calls.getValue(id)

    /** Rings the host with a video call from [caller], answers it and lets the caller join; returns the call id. */
    private fun AppSession.activeVideoCall(caller: String): String {
        connected()
        step("server call $caller video")
        until("Answer")
        val id = AppContainer.callManager().stateFlow.value.callId!!
        step("tap Answer")
        until("Connecting")
        step("server call-join")
        // "0:0" matches any timer reading from 0:00 to 0:09, so this returns once the call is
        // active and in its first ten seconds.
        until("0:0")
        return id
    }

    /**
     * A missing or non-array "events" entry gives an empty list rather than failing.
     */
    private fun AppSession.events(id: String) = (call(id)["events"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }

    @Test
    fun ringAcceptActiveHangUpShowsTheSummary() {
        AppSession(signedIn = true).use { app ->
            app.connected()
            app.step("server call Rohan video")
            val ringing = app.until("Answer")
            // The ringing screen shows the caller, a Decline button and a "Rings for" countdown
            // line.
            assertTrue(ringing.toString(), "Rohan" in ringing && "Decline" in ringing && ringing.any { it.startsWith("Rings for") })
            val id = AppContainer.callManager().stateFlow.value.callId!!

            app.step("tap Answer")
            app.until("Connecting")
            app.step("server call-join")
            val active = app.until("0:0")
            assertTrue(active.toString(), "Rohan" in active)
            assertEquals("ACTIVE", app.status(id))
            // The server bills the first minute a second in (call.earning): the rate card's ₹12 a video minute.
            app.until("Earned ₹12")

            app.step("tap End call")
            app.until("Call ended")
            assertEquals("ENDED", app.status(id))
            assertEquals("HANGUP", app.call(id)["end_reason"]!!.jsonPrimitive.content)
            val earning = app.server!!.state.hostData.earnings.last()
            // The earning row names the call, its type and a one-minute label. Its amount is 1200
            // paise, which is the ₹12 billed for the first video minute.
            assertEquals(listOf(id, "VIDEO", "Video call with Rohan · 1 min", "1200"),
                listOf("call_id", "type", "label").map { earning[it]!!.jsonPrimitive.content } + earning["amount"]!!.jsonObject["paise"]!!.jsonPrimitive.content)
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
            // Nor can it be rejoined: the server refuses with CALL_STATE_INVALID, on which the app ends a session.
            val rejoin = runCatching { runBlocking { apiCall { it.postCallsByCallIdRejoin(id) } } }
            assertEquals("CALL_STATE_INVALID", (rejoin.exceptionOrNull() as app.upload.ApiException).code)
        }
    }

    @Test
    fun answeringReportsTheJoinAndThePeersFirstFrame() {
        AppSession(signedIn = true).use { app ->
            val id = app.activeVideoCall("Rohan")
            app.until("the joined and first_remote_frame reports") { app.events(id).containsAll(listOf("joined", "first_remote_frame")) }
            // Comparing as a set and checking a size of 2 shows each report was sent once and that
            // nothing else was sent.
            assertEquals(setOf("joined", "first_remote_frame"), app.events(id).toSet())
            assertEquals(2, app.events(id).size)
        }
    }

    @Test
    fun speakerAndCameraTogglesChangeTheEngineAndTheScreen() {
        AppSession(signedIn = true).use { app ->
            app.activeVideoCall("Rohan")
            // A video call starts on the speakerphone with the camera on.
            assertTrue(RtcEngine.current().isSpeakerphoneEnabled)
            // The button label names the state it switches to: tapping "Speaker off" turns the
            // speaker off, and the screen then offers "Speaker on".
            assertTrue("Speaker on" in app.step("tap Speaker off"))
            assertFalse(RtcEngine.current().isSpeakerphoneEnabled)
            app.step("tap Camera off")
            assertFalse(RtcEngine.current().isLocalVideoEnabled)
            app.step("tap Camera on")
            assertTrue(RtcEngine.current().isLocalVideoEnabled)
        }
    }

    @Test
    fun aDroppedChannelRejoinsAndAnExpiringTokenIsRenewed() {
        AppSession(signedIn = true).use { app ->
            val id = app.activeVideoCall("Rohan")
            app.step("server call-drop")
            // After the drop the server counts one rejoin, and the engine moves to a token ending
            // in -1. The renewal after token-expiring moves it to -2.
            app.until("the rejoin") { app.call(id)["rejoins"]?.jsonPrimitive?.long == 1L }
            app.until("the engine on the new token") { RtcEngine.current().token() == "rtc-$id-host-1" }
            assertEquals(true, app.call(id)["host_joined"]?.jsonPrimitive?.content?.toBoolean())
            app.step("server call-token-expiring")
            app.until("the renewed token") { RtcEngine.current().token() == "rtc-$id-host-2" }
            assertEquals("ACTIVE", app.status(id))
            // The call stays ACTIVE and the in-call screen is still shown, with "Report & end" on
            // it.
            assertTrue(app.texts().toString(), "Report & end" in app.texts())
        }
    }

    @Test
    fun hangingUpReportsLeftAndTheSummaryStoresTheRatingWithItsTags() {
        AppSession(signedIn = true).use { app ->
            val id = app.activeVideoCall("Rohan")
            app.step("tap End call")
            app.until("Rate the caller")
            // Hanging up records a "left" event for the call while the rating screen is open.
            app.until("the left report") { "left" in app.events(id) }
            app.step("tap 4 stars")
            app.step("tap Fun")
            app.step("tap Submit")
            app.until("Home")
            // Sent on the app's scope (ActionDispatcher kind 10, CallFeedbackTask) after the summary closed.
            app.until("the rating") { app.call(id)["rating_given"] != null }
            val rating = app.call(id)["rating_given"] as kotlinx.serialization.json.JsonObject
            // The server stores the rating with its stars and the single chosen tag.
            assertEquals(4, rating["stars"]!!.jsonPrimitive.int)
            assertEquals(listOf("Fun"), (rating["tags"] as JsonArray).map { it.jsonPrimitive.content })
            // Leaving the summary cleared the ended call.
            assertEquals(null, AppContainer.callManager().stateFlow.value.callId)
        }
    }

    @Test
    fun tappingTheIncomingCallAlertShowsTheRingingCall() {
        // The call rang while the app was not running: only the push alert tells of it.
        AppSession(before = listOf("call Kabir audio"), signedIn = true).use { app ->
            app.step("server push call.incoming {\"call_id\": \"call_105\", \"caller_name\": \"Kabir\", \"call_type\": \"AUDIO\"}")
            // The alert: full-screen and max-priority, on the incoming-call channel.
            val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
            // single requires exactly one notification on the incoming_calls channel.
            val alert = shadowOf(manager).allNotifications.single { it.channelId == "incoming_calls" }
            assertEquals("Incoming audio call", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertTrue(alert.fullScreenIntent != null && alert.category == Notification.CATEGORY_CALL)
            // The full-screen intent carries the call id, so opening it can find the ringing call.
            assertEquals("call_105", shadowOf(alert.fullScreenIntent).savedIntent.getStringExtra("call_id"))
            val ringing = app.step("notification Kabir")
            assertTrue(ringing.toString(), "Kabir" in ringing && "Answer" in ringing)
            // Tapping the alert leaves the call manager on the pushed call's id.
            assertEquals("call_105", AppContainer.callManager().stateFlow.value.callId)
        }
    }
}
