/*
 * Stand-in for androidx.core.content.FileProvider (androidx.core, not served here): the content Uri
 * of a file under the app's cache or files folder, for the provider with the given authority
 * (the manifest's `${applicationId}.files`).
 */
package androidx.core.content

import android.content.Context
import android.net.Uri
import java.io.File

open class FileProvider {
    companion object {
        /** content://<authority>/<root>/<path below it>, root "cache" or "files" (else the absolute path). */
        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val path = file.canonicalPath
            val roots = listOf("cache" to context.cacheDir, "files" to context.filesDir)
            val (name, relative) = roots.firstNotNullOfOrNull { (name, dir) ->
                val root = dir.canonicalPath
                if (path.startsWith("$root/")) name to path.removePrefix("$root/") else null
            } ?: ("root" to path.removePrefix("/"))
            return Uri.Builder().scheme("content").authority(authority).appendPath(name)
                .appendEncodedPath(relative).build()
        }
    }
}
