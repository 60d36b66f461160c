/*
 * Stand-in for androidx.core.content.FileProvider (androidx.core, not served here): the content Uri
 * of a file under the app's cache or files folder, for the provider with the given authority
 * (the manifest's `${applicationId}.files`), and the provider that opens such a Uri's file (the
 * launcher registers it under that authority, as the manifest would).
 */
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

open class FileProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    /** The file [uri] names: its first path segment is the root ("cache", "files" or "root"). */
    private fun fileOf(uri: Uri): File {
        val context = context ?: throw FileNotFoundException("$uri: no context")
        val relative = uri.pathSegments.drop(1).joinToString("/")
        return when (uri.pathSegments.firstOrNull()) {
            "cache" -> File(context.cacheDir, relative)
            "files" -> File(context.filesDir, relative)
            else -> File("/$relative")
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String =
        if (uri.lastPathSegment.orEmpty().endsWith(".jpg")) "image/jpeg" else "application/octet-stream"

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        /** The files handed out as content Uris, for the camera stand-in (TakePicture) to write to. */
        private val files = mutableMapOf<Uri, File>()

        /** The file behind a Uri [getUriForFile] gave, or null. */
        @JvmStatic
        @Synchronized
        fun fileFor(uri: Uri): File? = files[uri]

        /** content://<authority>/<root>/<path below it>, root "cache" or "files" (else the absolute path). */
        @JvmStatic
        @Synchronized
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val path = file.canonicalPath
            val roots = listOf("cache" to context.cacheDir, "files" to context.filesDir)
            val (name, relative) = roots.firstNotNullOfOrNull { (name, dir) ->
                val root = dir.canonicalPath
                if (path.startsWith("$root/")) name to path.removePrefix("$root/") else null
            } ?: ("root" to path.removePrefix("/"))
            return Uri.Builder().scheme("content").authority(authority).appendPath(name)
                .appendEncodedPath(relative).build().also { files[it] = file }
        }
    }
}
