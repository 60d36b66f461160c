// Tests of earnings and payouts: withdraw, the payout history, payout methods, PAN, earning detail and statements, through the app's screens against the stub server.
package com.valvofen.host

import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.AppSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ServerState
import server.money
import server.str
import server.summary
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MoneyTest {
    /**
     * Clears the Google account token a test may have set, so it does not carry into the next test
     * in the same JVM.
     */
    @After
    fun clearTestAccount() {
        System.clearProperty("valvofen.testAccountIdToken")
    }

    /**
     * Reads the paise amount the server summary reports as available, so ₹200 is 20,000.
     */
    private fun ServerState.available(): Long = summary(hostData).getValue("available").jsonObject.getValue("paise").jsonPrimitive.content.toLong()

    @Test
    fun anEarningRefreshesTheEarningsScreenThroughRealtime() {
        AppSession(signedIn = true).use { app ->
            val server = app.server!!
            var texts = app.step("tap Earnings")
            // One ten-second deadline bounds both loops below: the wait for the realtime
            // connection and the wait for the screen update.
            val end = System.currentTimeMillis() + 10_000
            // The earning's event is only useful once the host's realtime socket is up, so the
            // server command waits until isConnected or the deadline.
            while (!server.realtime.isConnected(server.state.host.id) && System.currentTimeMillis() < end) app.step("wait 100")
            app.step("server earn 250 VIDEO")
            // Reads the screen again every 100 ms until the new lifetime total shows or time runs
            // out; the assert then reports the last texts.
            while ("Lifetime ₹1,203.50" !in texts && System.currentTimeMillis() < end) texts = app.step("wait 100")
            assertTrue(texts.toString(), texts.containsAll(listOf("Lifetime ₹1,203.50", "Video call", "₹250")))
        }
    }

    @Test
    fun withdrawAfterStepUpLowersTheBalanceAndListsThePayout() {
        AppSession(signedIn = true).use { app ->
            val state = app.server!!.state
            // The step-up checks this token against the host's own, so setting it to the host's
            // idToken lets the withdrawal through.
            System.setProperty("valvofen.testAccountIdToken", state.host.idToken!!)
            val before = state.available()
            app.step("tap Earnings")
            app.step("tap Withdraw")
            var texts = app.step("type Amount (₹) 200")
            // For ₹200, TDS at 1.0% is ₹2, so ₹198 is what the host receives, paid to the masked
            // primary bank account.
            assertTrue(texts.toString(), texts.containsAll(listOf("₹200", "TDS (1.0%)", "−₹2", "You receive", "₹198", "HDFC Bank ••••4821")))
            texts = app.step("tap Withdraw ₹198")
            // The end of the payout line is not fixed here, so the expected line borrows the shown
            // line's text after its last "· ", and only the status and amount are really checked.
            assertTrue(texts.toString(), "Payouts" in texts && "PROCESSING · you get ₹198 · ${texts.first { it.startsWith("PROCESSING") }.substringAfterLast("· ")}" in texts)
            val payout = state.hostData.payouts.last()
            assertEquals("PROCESSING", payout.str("status"))
            // The balance drops by the full ₹200, not the ₹198 received, because TDS comes out of
            // the withdrawn amount.
            assertEquals(before - 20_000, state.available())

            // The bank settles it: the history shows it paid when opened again; the Earnings tab shows the new balance.
            app.step("server payout ${payout.str("id")} paid")
            texts = app.step("back")
            // money formats the new balance the same way the screen does, so the display strings
            // can be compared directly.
            assertTrue(texts.toString(), money(state.available()).str("display") in texts)
            texts = app.step("tap Payouts")
            assertTrue(texts.toString(), texts.any { it.startsWith("PAID · you get ₹198") })
        }
    }

    @Test
    fun aFailedPageLoadsOnTryAgainAndPagingGoesOn() {
        // Forty-five gift earnings of ₹1 to ₹45 give the Gift list more than one page.
        AppSession(before = (1..45).map { "earn $it GIFT" }, signedIn = true).use { app ->
            app.step("tap Earnings")
            app.step("tap Gift")
            // Armed once the Gift list shows, so only its later page can use it up.
            app.step("server page-fail")
            var texts = app.step("scroll down")
            // The failing page may need a few scrolls before it is requested, so up to three more
            // scrolls are tried until Try again shows.
            repeat(3) { if ("Try again" !in texts) texts = app.step("scroll down") }
            assertTrue(texts.toString(), "Couldn't load more, try again" in texts)
            texts = app.step("tap Try again")
            assertTrue(texts.toString(), "₹25" in texts && "Try again" !in texts)
            repeat(3) { texts = app.step("scroll down") }
            // Scrolling on reaches ₹1, the smallest earning, with no further error.
            assertTrue(texts.toString(), "₹1" in texts && "Try again" !in texts)
        }
    }

    @Test
    fun withdrawRefusesAnAmountUnderTheMinimumOverTheBalanceAnotherGoogleAccountOrNoPayoutMethod() {
        AppSession(signedIn = true).use { app ->
            val state = app.server!!.state
            app.step("tap Earnings")
            app.step("tap Withdraw")
            var texts = app.step("type Amount (₹) 50")
            // Under ₹100 the minimum message shows, and a line reading "Withdraw " is also
            // expected on screen.
            assertTrue(texts.toString(), "The minimum withdrawal is ₹100" in texts && "Withdraw " in texts)
            texts = app.step("type Amount (₹) 50000")
            assertTrue(texts.toString(), "You can withdraw up to ${money(state.available()).str("display")}" in texts)
            // Confirming with a Google account other than the host's gets no step-up: no payout.
            System.setProperty("valvofen.testAccountIdToken", "google-id-token-someone-else")
            app.step("type Amount (₹) 160")
            // ₹160 minus 1.0% TDS (₹1.60) gives ₹158.40, the amount on the button.
            texts = app.step("tap Withdraw ₹158.40")
            assertTrue(texts.toString(), "This Google account could not be verified. Try again." in texts)
            app.step("server payout-accounts clear")
            texts = app.step("type Amount (₹) 150")
            // With no payout account left, typing an amount shows the prompt to add one.
            assertTrue(texts.toString(), "Add a payout method first" in texts)
            // The count stays at one, so none of the refused attempts created a payout.
            assertEquals(1, state.hostData.payouts.size)
        }
    }

    @Test
    fun addAUpiIdThenMakeItPrimary() {
        AppSession(signedIn = true).use { app ->
            val accounts = app.server!!.state.hostData.payoutAccounts
            app.step("tap Profile")
            app.step("tap Payout method")
            app.step("tap UPI")
            app.step("type UPI ID meera@okhdfc")
            var texts = app.step("tap Add & verify")
            // The new UPI account is listed beside the bank account, which stays Primary.
            assertTrue(texts.toString(), texts.containsAll(listOf("HDFC Bank ••••4821", "meera@okhdfc", "Primary", "Make primary")))
            assertEquals("UPI", accounts.last().str("type"))
            app.step("tap Make primary")
            // Make primary leaves the UPI account as the only primary one, with flags compared as
            // text in list order.
            assertEquals(listOf("false", "true"), accounts.map { it.getValue("is_primary").jsonPrimitive.content })
            texts = app.step("tap Delete")
            // Delete removed the bank account, leaving only the UPI one.
            assertEquals(listOf("meera@okhdfc"), accounts.map { it.str("display_name") })
            assertTrue(texts.toString(), "HDFC Bank ••••4821" !in texts)
        }
    }

    @Test
    fun formsRefuseAMalformedPanAndAUpiIdWithoutAt() {
        AppSession(signedIn = true).use { app ->
            val state = app.server!!.state
            app.step("tap Profile")
            app.step("tap PAN & tax")
            // A PAN is five letters, four digits and one letter, so a digit in the last place is
            // flagged, while ABCDE1234F passes.
            var texts = app.step("type PAN ABCDE12345")
            assertTrue(texts.toString(), "Enter a valid PAN" in texts)
            app.step("tap Save PAN")
            // Saving the flagged PAN sends nothing, so the server's pan stays null.
            assertNull(state.host.pan)
            app.step("type PAN ABCDE1234F")
            texts = app.step("tap Save PAN")
            assertTrue(texts.toString(), "PAN saved" in texts)
            assertEquals("ABCDE1234F", state.host.pan)

            app.step("back")
            app.step("tap Payout method")
            app.step("tap UPI")
            app.step("type UPI ID meera.okhdfc")
            app.step("tap Add & verify")
            // A UPI id without @ is refused, so the list keeps its single account.
            assertEquals(1, state.hostData.payoutAccounts.size)
        }
    }

    @Test
    fun earningDetailShowsItsCallAndAStatementDownloads() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Earnings")
            var texts = app.step("tap Video call with Rohan · 9 min")
            assertTrue(texts.toString(), texts.containsAll(listOf("₹108", "Connected", "Minutes billed", "9", "Ended", "Hangup")))
            texts = app.step("tap Raise a query")
            // The query form carries the call id of the earning it was raised from.
            assertTrue(texts.toString(), "Related to call_101" in texts)
            app.step("back")
            app.step("back")
            app.step("tap Payouts")
            app.step("tap Statements")
            // The month is the current one in UTC, and YearMonth prints it as YYYY-MM, which also
            // names the file.
            val month = java.time.YearMonth.now(java.time.ZoneOffset.UTC)
            app.step("tap Download $month")
            // getExternalFilesDir can return null; !! makes the test fail there instead of later.
            val dir = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)!!
            val pdf = File(dir, "statement-$month.pdf").readText()
            // The PDF is read as text, so the check covers only its header and a title string
            // written plainly in it.
            assertTrue(pdf, pdf.startsWith("%PDF") && "Earnings statement $month" in pdf)
        }
    }
}
