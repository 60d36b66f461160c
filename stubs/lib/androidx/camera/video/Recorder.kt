/*
 * Stand-in for CameraX camera-video (not served for this build; a camera is a device): a recording
 * "records" by writing the file that the launcher's `pick` step queued (PickedFiles) to its output
 * when it stops, then reports Finalize; with nothing queued, Finalize carries an error.
 */
package androidx.camera.video

import android.content.Context
import androidx.activity.result.PickedFiles
import androidx.camera.core.UseCase
import androidx.core.util.Consumer
import java.io.File
import java.util.concurrent.Executor

/** A video quality. */
class Quality private constructor(val name: String) {
    companion object {
        @JvmField val SD = Quality("SD")
        @JvmField val HD = Quality("HD")
        @JvmField val FHD = Quality("FHD")
    }
}

/** Which quality a recorder asks for. */
class QualitySelector private constructor(val quality: Quality) {
    companion object {
        @JvmStatic
        fun from(quality: Quality): QualitySelector = QualitySelector(quality)
    }
}

/** Where a recording is written. */
class FileOutputOptions private constructor(val file: File) {
    class Builder(private val file: File) {
        fun build(): FileOutputOptions = FileOutputOptions(file)
    }
}

/** The output of a VideoCapture: prepares recordings. */
class Recorder private constructor(val qualitySelector: QualitySelector?) {
    fun prepareRecording(context: Context, options: FileOutputOptions): PendingRecording = PendingRecording(options)

    class Builder {
        private var qualitySelector: QualitySelector? = null

        fun setQualitySelector(selector: QualitySelector): Builder = apply { qualitySelector = selector }

        fun build(): Recorder = Recorder(qualitySelector)
    }
}

/** A recording about to start. */
class PendingRecording internal constructor(private val options: FileOutputOptions) {
    private var audio = false

    fun withAudioEnabled(): PendingRecording = apply { audio = true }

    fun start(executor: Executor, listener: Consumer<VideoRecordEvent>): Recording {
        val recording = Recording(options, executor, listener)
        executor.execute { listener.accept(VideoRecordEvent.Start()) }
        return recording
    }
}

/** A running recording; [stop] finishes it. */
class Recording internal constructor(
    private val options: FileOutputOptions,
    private val executor: Executor,
    private val listener: Consumer<VideoRecordEvent>,
) : AutoCloseable {
    private var stopped = false

    fun stop() {
        if (stopped) return
        stopped = true
        val picked = PickedFiles.next()
        val error = if (picked == null) {
            VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA
        } else {
            File(picked).copyTo(options.file, overwrite = true)
            VideoRecordEvent.Finalize.ERROR_NONE
        }
        executor.execute { listener.accept(VideoRecordEvent.Finalize(error)) }
    }

    override fun close() = stop()
}

/** Events of a recording. */
abstract class VideoRecordEvent {
    class Start : VideoRecordEvent()

    class Finalize(val error: Int) : VideoRecordEvent() {
        fun hasError(): Boolean = error != ERROR_NONE

        companion object {
            const val ERROR_NONE = 0
            const val ERROR_NO_VALID_DATA = 8
        }
    }
}

/** The video use case. */
class VideoCapture<T> private constructor(val output: T) : UseCase() {
    companion object {
        @JvmStatic
        fun <T> withOutput(output: T): VideoCapture<T> = VideoCapture(output)
    }
}
