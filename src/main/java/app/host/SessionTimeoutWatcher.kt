/*
 * Polls a live recording and closes it once a timeout passes.
 */
package app.host

/**
 * Counts [elapsedMs] up in 250 ms ticks while [recording] is set; once it reaches
 * [timeoutSeconds], the recording is closed and cleared. Returns at once when no
 * recording is live.
 */
internal suspend fun watchSession(
    timeoutSeconds: Long,
    elapsedMs: androidx.compose.runtime.MutableLongState,
    recording: androidx.compose.runtime.MutableState<androidx.camera.video.Recording?>,
) {
    // The counter is reset even when no recording is live.
    elapsedMs.longValue = 0L
    if (recording.value == null) return
    while (true) {
        kotlinx.coroutines.delay(250)
        elapsedMs.longValue = elapsedMs.longValue + 250L
        // With timeoutSeconds 5 the limit is 5000 ms, reached after 20 ticks.
        if (elapsedMs.longValue >= timeoutSeconds * 1000L) {
            recording.value?.close()
            recording.value = null
        }
        // This also ends the loop if the recording was cleared from elsewhere between ticks.
        if (recording.value == null) return
    }
}
