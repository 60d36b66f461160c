// Tests of the identity check (KYC) and its selfie re-check, through the launcher's session.
package com.valvofen.host

import kotlinx.serialization.json.jsonPrimitive
import launcher.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KycTest {
    /**
     * The consent line is tapped by its exact text, so it must match the screen's label word for
     * word.
     */
    private val consent = "I agree that my documents are processed to verify my identity and age, " +
        "as described in the Privacy Policy and Host Agreement."

    /** A small PNG named [name] (a photo the camera stand-in hands back). */
    private fun photo(name: String): String {
        // createTempFile adds random characters to the name, so each call gets its own file, and
        // deleteOnExit removes it when the JVM ends.
        val file = File.createTempFile(name, ".png").apply { deleteOnExit() }
        file.writeBytes(java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"))
        return file.absolutePath
    }

    /**
     * A signed-in host whose application is a draft with the identity step still to do, so the
     * checklist offers the check from Start.
     */
    private fun newHost() = AppSession(before = listOf("host-status DRAFT", "step kyc TODO"), signedIn = true)

    @Test
    fun submittingTheDocumentWithPhotosStoresEachFieldInItsSlotAndShowsInReview() {
        newHost().use { app ->
            app.step("tap Identity check")
            app.step("tap Start")
            app.step("type Aadhaar number 123456789012")
            app.step("type Full name, exactly as on the document Asha Rani Verma")
            // Typed as eight digits, the date reaches the server as 04/09/1996, so the form adds
            // the slashes.
            app.step("type Date of birth 04091996")
            // Each pick sets the file the camera hands back, and Take photo takes it, in the order
            // front, back, selfie.
            for (name in listOf("front", "back", "selfie")) {
                app.step("pick " + photo(name))
                app.step("tap Take photo")
            }
            app.step("tap $consent")
            val texts = app.step("tap Submit for review")
            assertTrue(texts.toString(), "In review" in texts && "Start" !in texts)
            val state = app.server!!.state
            // single fails unless exactly one submission was stored.
            val sent = state.host.kyc!!.submissions.single()
            fun field(name: String) = sent[name]?.jsonPrimitive?.content
            assertEquals("aadhaar", field("doc_type"))
            // Only the last four digits are checked, since the rest of the number is masked.
            assertTrue(field("doc_number_masked")!!.endsWith("9012"))
            assertEquals("Asha Rani Verma", field("legal_name"))
            assertEquals("04/09/1996", field("dob"))
            // Each slot's upload id must name an upload stored under that slot's purpose: front
            // and back as documents, the selfie on its own.
            assertEquals("kyc_document", state.uploads[field("front_upload_id")]!!.purpose)
            assertEquals("kyc_document", state.uploads[field("back_upload_id")]!!.purpose)
            assertEquals("kyc_selfie", state.uploads[field("selfie_upload_id")]!!.purpose)
        }
    }

    @Test
    fun recheckFromTheDeepLinkSendsOnlyTheSelfie() {
        AppSession(signedIn = true).use { app ->
            app.step("link app://kyc")
            app.step("pick " + photo("selfie"))
            app.step("tap Take photo")
            val texts = app.step("tap Submit selfie")
            assertTrue(texts.toString(), "In review" in texts)
            val sent = app.server!!.state.host.kyc!!.submissions.single()
            // The keys must be exactly these three, so no document fields or photos are sent on a
            // re-check.
            assertEquals(setOf("selfie_upload_id", "recheck", "submitted_at"), sent.keys)
        }
    }

    @Test
    fun formAndReviewRules() {
        newHost().use { app ->
            app.step("tap Identity check")
            app.step("tap Start")
            // A short Aadhaar number is refused on the form and nothing is sent.
            var texts = app.step("type Aadhaar number 12345")
            assertTrue(texts.toString(), "Enter the 12 digits" in texts)
            app.step("tap Submit for review")
            // kyc stays null, which shows that no submission reached the server.
            assertNull(app.server!!.state.host.kyc)
        }
        // A second session starts from a review already rejected with a reason.
        AppSession(before = listOf("host-status DRAFT", "step kyc IN_REVIEW", "kyc reject The photo is blurred"), signedIn = true).use { app ->
            // A rejection shows the reason and the wait; "Submit again" stays shut during the wait.
            app.step("tap Identity check")
            val texts = app.step("tap Submit again")
            assertTrue(texts.toString(), "The photo is blurred" in texts && "You can try again in 60 min." in texts)
            assertFalse(texts.toString(), "Submit for review" in texts)
        }
    }
}
