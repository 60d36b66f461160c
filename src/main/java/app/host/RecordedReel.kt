package app.host

import java.io.File

// A reel recorded to a local file.
data class RecordedReel(val file: File, val durationMs: Long, val contentType: String)
