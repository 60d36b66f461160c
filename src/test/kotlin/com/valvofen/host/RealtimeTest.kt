// Tests of the realtime connection and push: the app's socket against the stub server's Socket.IO endpoint, and push through the Firebase stand-in.
package com.valvofen.host

import app.core.AppContainer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test runs the app under Robolectric in its own AppSession. It reads the realtime client
 * through AppContainer and checks each connection from the server's side too.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeTest {
    /** Waits (real time, at most [ms]) until [done], letting the main looper run. */
    private fun AppSession.until(ms: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            // check throws IllegalStateException once ms have passed, which fails the test.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeping lets the socket's own threads progress in real time, while advance runs the
            // main looper's queued work for the same 50 ms.
            Thread.sleep(50)
            ui.advance(50)
        }
    }

    @Test
    fun signedInAppConnectsReceivesEventsAndReconnectsWithTheCurrentToken() {
        AppSession(signedIn = true).use { app ->
            val server = app.server!!
            val host = server.state.host
            val client = AppContainer.realtime
            // Both sides must agree: the client's flag and the server seeing the host's id
            // connected.
            app.until { client.connectedFlow.value && server.realtime.isConnected(host.id) }

            // UNDISPATCHED runs the block up to first's suspension right away, so the collector is
            // listening before the next line has the server send the event.
            val event = AppContainer.appScope.async(start = CoroutineStart.UNDISPATCHED) {
                client.eventFlow.first { it.name == "wallet.updated" }
            }
            app.step("server event wallet.updated {\"balance\": 120}")
            // The payload arrives compact, without the space the step wrote after the colon.
            assertEquals("{\"balance\":120}", runBlocking { withTimeout(5000) { event.await() }.data })

            // Presence: one presence.update for each id asked for.
            val presence = AppContainer.appScope.async(start = CoroutineStart.UNDISPATCHED) {
                // Two ids are asked for, so take(2) finishes after their two updates; comparing as
                // a set ignores their order.
                client.eventFlow.filterName("presence.update").take(2).toList().map { it.data }
            }
            client.subscribePresence(listOf(host.id, "u_201"))
            assertEquals(
                setOf("{\"user_id\":\"${host.id}\",\"status\":\"ONLINE\"}", "{\"user_id\":\"u_201\",\"status\":\"OFFLINE\"}"),
                runBlocking { withTimeout(5000) { presence.await() } }.toSet(),
            )

            // The realtime service goes down while the auth the socket holds is stale: the failed
            // reconnects take the token store's current token, with which the next one is let in.
            server.realtime.stop()
            client.authParams["token"] = "stale"
            // Waits for both the drop and the token's return before restarting, so the next
            // connect carries the current token.
            app.until { !client.connectedFlow.value && client.authParams["token"] == host.accessToken }
            server.realtime.start()
            // Allows 10 s here rather than the default 5 s.
            app.until(10000) { client.connectedFlow.value && server.realtime.isConnected(host.id) }

            // Sign-out closes the connection.
            val sockets = server.realtime.clients(host.id).size
            // The count is taken beforehand, so the wait looks for one socket fewer rather than
            // none.
            AppContainer.reset()
            app.until { server.realtime.clients(host.id).size == sockets - 1 }
            assertFalse(client.connectedFlow.value)
        }
    }

    /**
     * Forwards only the events carrying the given name, built as a plain flow over collect.
     */
    private fun kotlinx.coroutines.flow.Flow<realtime.socket.RtEvent>.filterName(name: String) =
        kotlinx.coroutines.flow.flow { collect { if (it.name == name) emit(it) } }

    @Test
    fun pushTokenIsRegisteredAndAPushWithALinkOpensItsScreen() {
        AppSession(signedIn = true).use { app ->
            val server = app.server!!
            // Waits until the push token shows up as a registered device on the server.
            app.until { app.push.token in server.state.push.devices }
            // account_id is a JSON element whose toString keeps its quotes, which trim removes.
            assertEquals(server.state.host.id, server.state.push.devices.getValue(app.push.token)["account_id"]!!.toString().trim('"'))

            app.step("server push message title=Payout sent body=On its way to your bank deep_link=app://payouts")
            // The posted notification reads title, colon, body.
            assertEquals(listOf("Payout sent: On its way to your bank"), app.push.posted())
            val tap = app.push.tap("Payout sent")
            assertEquals(MainActivity::class.java.name, tap.component!!.className)
            assertEquals("app://payouts", tap.getStringExtra("deep_link"))
            // Opening the notification lands on the Payouts screen, its title first.
            val texts = app.step("notification Payout sent")
            assertEquals(texts.toString(), "Payouts", texts.first())
        }
    }

    @Test
    fun aSignedOutAppSendsNoPushToken() {
        AppSession().use { app ->
            app.step("wait 200")
            // After 200 ms with no sign-in, no device has been registered.
            assertTrue(app.server!!.state.push.devices.isEmpty())
        }
    }
}
