package app.host

import java.io.File

// A reel recorded to a local file.
data class RecordedReel(@JvmField val file: File, val durationMs: Long, val contentType: String)
