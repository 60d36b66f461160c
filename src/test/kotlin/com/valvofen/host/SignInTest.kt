// Tests of Google sign-in: the sign-in screen through the launcher's session against the stub server.
package com.valvofen.host

import app.upload.TokenStore
import launcher.AppSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Google sign-in from the sign-in screen: the credential stand-in's ID token posted to auth/google. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * These are the bottom bar's labels, present only once signed in.
     */
    private val tabs = listOf("Home", "Chats", "Reels", "Earnings", "Profile")

    @After
    fun clearTestAccount() {
        // The property holds the ID token the sign-in flow uses, so it is cleared for the next
        // test.
        System.clearProperty("valvofen.testAccountIdToken")
    }

    @Test
    fun continueWithGoogleSignsInTheSeedHostAndGoesHome() {
        AppSession().use { app ->
            System.setProperty("valvofen.testAccountIdToken", app.server!!.state.host.idToken!!)
            val texts = app.step("tap Continue with Google")
            assertTrue(texts.toString(), texts.containsAll(tabs))
            // The access token stored on the device is the one the server issued to the host.
            assertEquals(app.server.state.host.accessToken, TokenStore(RuntimeEnvironment.getApplication()).accessToken)
            // The profile header shows the signed-in host.
            assertTrue(app.step("tap Profile").contains("Meera Iyer"))
        }
    }

    @Test
    fun failedSignInShowsWhyAndStaysOnSignIn() {
        AppSession().use { app ->
            System.setProperty("valvofen.testAccountIdToken", "unknown-token")
            // An ID token the server doesn't know is refused, and the screen says why and stays on
            // sign-in.
            var texts = app.step("tap Continue with Google")
            assertTrue(texts.toString(), "This Google account could not be verified. Try again." in texts && "Continue with Google" in texts)
            System.clearProperty("valvofen.testAccountIdToken")
            // With no token set, the screen asks for a Google account on the phone instead.
            texts = app.step("tap Continue with Google")
            assertTrue(texts.toString(), texts.any { it.startsWith("Add a Google account to this phone") })
            // Neither failed attempt stored an access token.
            assertEquals(null, TokenStore(RuntimeEnvironment.getApplication()).accessToken)
        }
    }
}
