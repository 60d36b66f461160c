// Tests of the onboarding's profile and payout steps: the step screens through the launcher's session against the stub server.
package com.valvofen.host

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Runs under Robolectric. Each test opens its own AppSession with setup commands in before, drives
 * the screens with step strings, then reads the server's state to check what was stored.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStepTest {
    private fun stepStatus(account: Account, id: String) =
        account.onboarding.getValue("steps").jsonArray.map { it.jsonObject }
            .first { it.getValue("id").jsonPrimitive.content == id }.getValue("status").jsonPrimitive.content

    /** A 2000 x 1500 photo, larger than the app sends. */
    private fun photo(): File {
        val image = BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB)
        // Fills the whole image with one colour, so any pixel of the shown photo can be checked
        // against orange.
        image.createGraphics().apply { color = Color.ORANGE; fillRect(0, 0, 2000, 1500); dispose() }
        // Writes the image as JPEG to a temp file, which is removed when the JVM exits.
        return File.createTempFile("photo", ".jpg").also { ImageIO.write(image, "jpg", it); it.deleteOnExit() }
    }

    @Test
    fun savingTheProfileWithAnUploadedPhotoMarksTheStepDone() {
        // Starts as a signed-in host still in draft, with the profile step not done.
        AppSession(before = listOf("host-status DRAFT", "step profile TODO"), signedIn = true).use { app ->
            val server = app.server!!
            // Takes a baseline count, so the checks below hold whatever photos the seed host
            // already has.
            val photosBefore = server.state.hostData.photos.size
            app.step("tap Profile")
            app.step("pick ${photo().path}")
            app.step("tap Add photo")
            // The new photo shows in its tile, loaded from the url the server gave it.
            val tile = app.ui.nodes().last { "Profile photo" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInRoot.center
            // Saves a screenshot to a temp PNG and samples the pixel at the centre of the last
            // node whose content description contains Profile photo.
            val shot = Color(ImageIO.read(app.ui.screenshot(File.createTempFile("photos", ".png"))).getRGB(tile.x.toInt(), tile.y.toInt()))
            // Color.ORANGE is 255, 200, 0; the ranges leave room for JPEG compression and scaling
            // to shift the shade.
            assertTrue("orange, not $shot", shot.red > 200 && shot.green in 150..230 && shot.blue < 80)
            app.step("type Display name Meera")
            app.step("type Bio I teach Hindi over chai.")
            app.step("type Languages Hindi, English")
            // single() also checks that adding one photo made exactly one upload.
            val upload = server.state.uploads.values.single()
            assertEquals("host_photo", upload.purpose)
            assertEquals("image/jpeg", upload.contentType)
            val jpeg = ImageIO.read(upload.bytes!!.inputStream())
            // The 2000 x 1500 photo reaches the server as 1600 x 1200: scaled by 0.8, keeping its
            // 4:3 shape.
            assertEquals(1600 to 1200, jpeg.width to jpeg.height)
            assertEquals(photosBefore + 1, server.state.hostData.photos.size)
            app.step("tap Remove photo")
            // Removing the photo deletes it on the server as well, taking the count back to the
            // baseline.
            assertEquals(photosBefore, server.state.hostData.photos.size)
            app.step("tap Female")
            // step returns the texts on screen; the wizard's title coming first means saving left
            // the profile screen.
            assertEquals("Become a host", app.step("tap Save & continue").first())
            val host = server.state.host
            assertEquals("DONE", stepStatus(host, "profile"))
            assertEquals("Meera", host.profile.getValue("display_name").jsonPrimitive.content)
            assertEquals("I teach Hindi over chai.", host.profile.getValue("bio").jsonPrimitive.content)
            // The comma-separated input is stored as a list with the spaces trimmed.
            assertEquals(listOf("Hindi", "English"), host.profile.getValue("languages").jsonArray.map { it.jsonPrimitive.content })
            assertEquals(listOf("FEMALE"), host.profile.getValue("genders").jsonArray.map { it.jsonPrimitive.content })
        }
    }

    @Test
    fun savingABankAccountAndPanMarksThePayoutStepDone() {
        // payout-accounts clear empties the list, so single() below sees only the account this
        // test adds.
        AppSession(before = listOf("host-status DRAFT", "step payout TODO", "step pan TODO", "payout-accounts clear"), signedIn = true).use { app ->
            app.step("tap Payout details")
            app.step("type Account number 1234 5678 9012")
            app.step("type IFSC hdfc0001234")
            app.step("type PAN ABCDE1234F")
            assertEquals("Become a host", app.step("tap Verify & continue").first())
            val state = app.server!!.state
            val account = state.hostData.payoutAccounts.single()
            assertEquals("BANK", account.getValue("type").jsonPrimitive.content)
            // The expected name is the IFSC's first four letters in capitals, then four bullets
            // and the account number's last four digits.
            assertEquals("HDFC \u2022\u2022\u2022\u20229012", account.getValue("display_name").jsonPrimitive.content)
            assertEquals("ABCDE1234F", state.host.pan)
            assertEquals("DONE", stepStatus(state.host, "payout"))
            assertEquals("DONE", stepStatus(state.host, "pan"))
        }
    }

    @Test
    fun aBlankNameIsRefusedByTheScreen() {
        AppSession(before = listOf("host-status DRAFT", "step profile TODO", "step pan TODO"), signedIn = true).use { app ->
            app.step("tap Profile")
            app.step("type Bio I teach Hindi over chai.")
            assertEquals("Your profile", app.step("tap Save & continue").first())
            assertEquals("TODO", stepStatus(app.server!!.state.host, "profile"))
        }
    }
}
