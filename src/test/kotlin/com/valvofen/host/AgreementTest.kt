// Tests of the onboarding's agreement and training steps: the step screens through the launcher's session against the stub server.
package com.valvofen.host

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Account

@RunWith(RobolectricTestRunner::class)
class AgreementTest {
    /**
     * Takes the first "steps" entry with a matching id; getValue and first throw if the key or the
     * step is absent.
     */
    private fun stepStatus(account: Account, id: String) =
        account.onboarding.getValue("steps").jsonArray.map { it.jsonObject }
            .first { it.getValue("id").jsonPrimitive.content == id }.getValue("status").jsonPrimitive.content

    @Test
    fun acceptingTheAgreementMarksTheStepDone() {
        AppSession(before = listOf("host-status DRAFT", "step agreement TODO"), signedIn = true).use { app ->
            app.step("tap Agreement")
            app.step("tap I have read and accept the Host Agreement.")
            app.step("tap I agree to the Community Guidelines and understand calls are moderated.")
            // Accepting with both consents ticked returns to the onboarding list, whose first text
            // is "Become a host".
            assertEquals("Become a host", app.step("tap Accept & continue").first())
            val host = app.server!!.state.host
            assertEquals("DONE", stepStatus(host, "agreement"))
            // single requires exactly one guidelines consent, so a duplicate record fails the
            // test.
            val guidelines = host.profile.getValue("consents").jsonArray.map { it.jsonObject }
                .single { it.getValue("document").jsonPrimitive.content == "guidelines" }
            assertEquals("2", guidelines.getValue("version").jsonPrimitive.content)
        }
    }

    @Test
    fun aWrongAnswerShowsTheRetryWaitARetryWithinItIsRefusedAndRightAnswersPass() {
        val newHost = listOf("host-status DRAFT", "step training TODO")
        AppSession(before = newHost, signedIn = true).use { app ->
            app.step("tap Training")
            app.step("tap Share it")
            app.step("tap For every billed minute")
            // Two questions with one wrong answer score 50%, which fails and starts a 10-minute
            // wait.
            assertTrue(app.step("tap Submit answers").contains("You scored 50%. Try again in 10 min."))
            app.step("tap Politely decline")
            assertTrue(app.step("tap Submit answers").contains("You can try again in 10 min"))
            assertEquals("TODO", stepStatus(app.server!!.state.host, "training"))
        }
        // A second session from the same seed has no wait pending, so two right answers pass and
        // the step becomes DONE.
        AppSession(before = newHost, signedIn = true).use { app ->
            app.step("tap Training")
            app.step("tap Politely decline")
            app.step("tap For every billed minute")
            assertTrue(app.step("tap Submit answers").contains("Passed with 100%."))
            assertEquals("DONE", stepStatus(app.server!!.state.host, "training"))
        }
    }
}
