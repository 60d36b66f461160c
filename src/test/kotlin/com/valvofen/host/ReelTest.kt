// Tests of the host's reels: posting with the multipart upload, the recorder's length rule and clock, archive and delete, through the launcher's session against the stub server.
package com.valvofen.host

import launcher.AppSession
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.reelFile
import server.str
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

/**
 * Each test builds its own clips, drives the Reels screens through AppSession steps and checks the
 * server's stored reels.
 */
@RunWith(RobolectricTestRunner::class)
class ReelTest {
    /** An MP4 container of [size] bytes: ftyp, moov/mvhd saying [seconds] long, and filler in mdat. */
    private fun clip(seconds: Int, size: Int): File {
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        // This is the ftyp box: a 16-byte size, the type and major brand isom, then a minor
        // version.
        data.writeInt(16); data.writeBytes("ftypisom"); data.writeInt(512)
        // moov holds only mvhd, so its size is its own 8-byte header plus mvhd's 108.
        data.writeInt(8 + 8 + 100); data.writeBytes("moov")
        data.writeInt(8 + 100); data.writeBytes("mvhd")
        // These are the version 0 mvhd fields: version/flags, creation and modification times, a
        // timescale of 1000 units per second, and the duration in those units, so 12 s is 12000.
        data.writeInt(0); data.writeInt(0); data.writeInt(0); data.writeInt(1000); data.writeInt(seconds * 1000)
        // Pads mvhd's body to 100 bytes after the 20 just written.
        data.write(ByteArray(100 - 20))
        // 132 bytes are written so far and mdat's header takes 8, so for 150_000 the filler is
        // 149860 and the file is exactly size bytes.
        val filler = size - out.size() - 8
        data.writeInt(8 + filler); data.writeBytes("mdat")
        // The bytes vary with position, so parts stored out of order would not compare equal.
        data.write(ByteArray(filler) { (it * 7 % 251).toByte() })
        return File.createTempFile("clip", ".mp4").apply { writeBytes(out.toByteArray()); deleteOnExit() }
    }

    @Test
    fun postingAReelUploadsItsPartsInOrderAndShowsItInReview() {
        val file = clip(12, 150_000)
        // Starts with the reel-part-fail 2 setup, yet the stored file must still match the clip
        // byte for byte.
        AppSession(before = listOf("reel-part-fail 2"), signedIn = true).use { app ->
            app.step("tap Reels")
            app.step("tap New reel")
            app.step("pick ${file.absolutePath}")
            // The 12 s clip, above the 5 s minimum, opens the post form.
            assertTrue(app.step("tap Gallery").contains("Post reel"))
            app.step("type Caption Chai and a hello")
            val detail = app.step("tap Post")
            val reel = app.server!!.state.hostData.reels.single { it.str("caption") == "Chai and a hello" }
            assertEquals("IN_REVIEW", reel.str("status"))
            // reelFile gives back the bytes the server put together for the reel.
            assertArrayEquals(file.readBytes(), app.server.state.reelFile(reel.str("id")))
            assertTrue(detail.containsAll(listOf("Chai and a hello", "In review")))
            assertTrue(app.step("back").contains("My reels"))
            assertTrue(app.step("tap Reel").containsAll(listOf("Chai and a hello", "In review")))
        }
    }

    @Test
    fun reelsShorterThanTheMinimumAreRefusedAndARecordingLastsAsLongAsItRan() {
        AppSession(signedIn = true).use { app ->
            app.step("tap Reels")
            app.step("tap New reel")
            app.step("pick ${clip(3, 40_000).absolutePath}")
            // The 3 s clip is refused by the duration in its mvhd.
            assertTrue(app.step("tap Gallery").contains("Reels must be at least 5 seconds long."))
            app.step("tap OK")
            app.step("pick ${clip(8, 40_000).absolutePath}")
            app.step("tap Start recording")
            // The recording's length comes from the wait, not from the 8 s clip: 3 s of recording
            // is refused.
            app.step("wait 3000")
            val stopped = app.step("tap Stop recording")
            assertTrue(stopped.toString(), stopped.contains("Reels must be at least 5 seconds long."))
            app.step("tap OK")
            app.step("pick ${clip(8, 40_000).absolutePath}")
            app.step("tap Start recording")
            app.step("wait 6000")
            val recorded = app.step("tap Stop recording")
            // 6 s of recording gives a 6 s reel, shown after the · separator.
            assertTrue(recorded.toString(), recorded.any { it.endsWith(" · 6 s") })
            assertEquals(3, app.server!!.state.hostData.reels.size)
        }
    }

    @Test
    fun theGridShowsEachStatusATileOpensItsReelArchiveTogglesAndDeleteAsksThenRemoves() {
        AppSession(before = listOf("reel reel_2 publish"), signedIn = true).use { app ->
            val list = app.step("tap Reels")
            // The grid shows the status labels and the header's counts.
            assertTrue(list.toString(), list.containsAll(listOf("Live", "Rejected", "Views", "1,840", "4", "9 chats")))
            // The published reel's tile shows its plays, as the header's views.
            assertEquals(list.toString(), 2, list.count { it == "1,840" })
            val reels = app.server!!.state.hostData.reels
            assertTrue(app.step("tap Reel").contains("Hide from feed (archive)"))
            assertTrue(app.step("tap Hide from feed (archive)").contains("Show in feed again"))
            assertEquals("ARCHIVED", reels.single { it.str("id") == "reel_2" }.str("status"))
            assertTrue(app.step("back").contains("Archived"))
            assertTrue(app.step("tap Reel").contains("Show in feed again"))
            app.step("tap Show in feed again")
            assertEquals("PUBLISHED", reels.single { it.str("id") == "reel_2" }.str("status"))
            // Delete asks first; the reel stays on the server until the dialog's Delete is tapped.
            assertTrue(app.step("tap Delete reel").containsAll(listOf("Delete this reel?", "It will be removed from the feed. This can't be undone.")))
            assertTrue(app.step("tap Delete").contains("My reels"))
            assertFalse(app.server.state.hostData.reels.any { it.str("id") == "reel_2" })
        }
    }
}
