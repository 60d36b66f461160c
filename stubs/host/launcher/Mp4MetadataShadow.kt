/*
 * Stand-in for the device's media framework in MediaMetadataRetriever (a Robolectric shadow, named
 * in robolectric.properties): a video's duration is read from its file, the MP4 "mvhd" box's
 * duration and time scale; other keys, and files without that box, have no value.
 */
package launcher

import android.media.MediaMetadataRetriever
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import server.mp4DurationMs
import java.io.File

@Implements(MediaMetadataRetriever::class)
class Mp4MetadataShadow {
    private var path: String? = null

    @Implementation
    protected fun setDataSource(path: String) {
        this.path = path
    }

    @Implementation
    protected fun extractMetadata(keyCode: Int): String? {
        if (keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION) return null
        val file = path?.let(::File)?.takeIf { it.isFile } ?: return null
        return mp4DurationMs(file.readBytes()).takeIf { it > 0 }?.toString()
    }

    @Implementation
    protected fun release() {
    }
}
