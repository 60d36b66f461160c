/*
 * Saves a downloaded file (a statement PDF) under the app's Downloads folder.
 */
package app.files

import android.content.Context
import android.os.Environment
import okhttp3.ResponseBody
import java.io.File

/** Runs [producer] and writes what it returns (a response body, bytes or text) to [name]; returns the file. */
suspend fun saveFile(context: Context, name: String, producer: suspend () -> Any?): File {
    val bytes = when (val result = producer()) {
        is ResponseBody -> result.bytes()
        is ByteArray -> result
        null -> ByteArray(0)
        else -> result.toString().toByteArray()
    }
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")
    dir.mkdirs()
    return File(dir, name).apply { writeBytes(bytes) }
}
