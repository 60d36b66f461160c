/*
 * Starts MainActivity in sessions with different server setups and checks where it lands. Signed
 * out it shows sign-in; a host's status leads to review or onboarding; otherwise the tab bar
 * shows. A push's deep link opens its tab once, and maintenance replaces everything with the
 * server's message.
 */
package com.valvofen.host

import android.content.Intent
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: MainActivity under Robolectric against the stub server, through the launcher's session. */
@RunWith(RobolectricTestRunner::class)
class RootScreenTest {
    /**
     * These are the bottom bar's labels, expected on every main screen.
     */
    private val tabs = listOf("Home", "Chats", "Reels", "Earnings", "Profile")

    @Test
    fun startUpRoutingFollowsSessionAndHostStatus() {
        AppSession().use { app -> assertTrue(app.texts().toString(), "Continue with Google" in app.texts()) }
        AppSession(before = listOf("host-status SUBMITTED"), signedIn = true).use { app ->
            assertTrue(app.texts().toString(), "Application under review" in app.texts())
        }
        AppSession(before = listOf("host-status DRAFT"), signedIn = true).use { app ->
            assertTrue(app.texts().toString(), "Become a host" in app.texts())
        }
        AppSession(signedIn = true).use { app ->
            assertTrue(app.texts().toString(), app.texts().containsAll(tabs))
            val texts = app.step("tap Chats")
            assertTrue(texts.toString(), texts.containsAll(tabs))
            // Once the tab is opened, Chats shows twice: as the tab label and once more on the
            // opened screen.
            assertEquals(texts.toString(), 2, texts.count { it == "Chats" })
        }
    }

    @Test
    fun pushDeepLinkOpensItsTabOnce() {
        // The extra carries the link the way a tapped push delivers it.
        val push = Intent(Intent.ACTION_MAIN).putExtra("deep_link", "app://earnings")
        AppSession(intent = push, signedIn = true).use { app ->
            assertEquals(app.texts().toString(), 2, app.texts().count { it == "Earnings" })
            // The handled link is cleared, so it is not opened again.
            assertEquals(null, app.activity.deepLinkUri.value)
        }
    }

    @Test
    fun maintenanceReplacesTheAppWithTheServersMessage() {
        AppSession(before = listOf("maintenance on Back at 5 pm")).use { app ->
            val texts = app.texts()
            assertTrue(texts.toString(), "We'll be right back" in texts && "Back at 5 pm" in texts)
            // None of the tab bar shows behind the maintenance message.
            assertFalse(texts.toString(), "Chats" in texts)
        }
    }
}
