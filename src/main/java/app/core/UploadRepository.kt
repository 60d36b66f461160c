/*
 * The app's one file upload: asks the server for an upload slot (POST uploads), sends the bytes
 * to the slot's URL, and returns the upload id that tickets, KYC and profile photos refer to.
 * compressImage re-encodes a picked photo as a smaller JPEG first.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.network.apiCall
import com.valvofen.core.api.UploadCreate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.io.IOException

class UploadRepository internal constructor(private val http: OkHttpClient) {

    /** Uploads the file at [uri] as it is, for [purpose]; returns the upload id. */
    suspend fun upload(context: Context, uri: Uri, purpose: String): String =
        upload(context.contentResolver, uri, purpose)

    suspend fun upload(resolver: ContentResolver, uri: Uri, purpose: String): String {
        val type = resolver.getType(uri) ?: "application/octet-stream"
        val bytes = withContext(Dispatchers.IO) {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } ?: throw IOException("Can't read $uri")
        return uploadBytes(bytes, type, purpose)
    }

    /**
     * Uploads the image at [uri] for [purpose] as a JPEG at most 1600 px on its longer side;
     * a file that does not decode as an image is uploaded as it is. Returns the upload id.
     */
    suspend fun compressImage(context: Context, uri: Uri, purpose: String): String {
        val resolver = context.contentResolver
        val bytes = withContext(Dispatchers.IO) {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } ?: throw IOException("Can't read $uri")
        val jpeg = withContext(Dispatchers.Default) { toJpeg(bytes) }
        return if (jpeg != null) uploadBytes(jpeg, "image/jpeg", purpose)
        else uploadBytes(bytes, resolver.getType(uri) ?: "application/octet-stream", purpose)
    }

    private fun toJpeg(bytes: ByteArray): ByteArray? {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        if (bitmap.width <= 0 || bitmap.height <= 0) return null
        val scale = minOf(1f, 1600f / maxOf(bitmap.width, bitmap.height))
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap
        val out = ByteArrayOutputStream()
        if (!scaled.compress(Bitmap.CompressFormat.JPEG, 80, out)) return null
        return out.toByteArray().takeIf { it.isNotEmpty() }
    }

    /** Asks for an upload slot, sends [bytes] to it and returns the upload id. */
    private suspend fun uploadBytes(bytes: ByteArray, type: String, purpose: String): String {
        val slot = apiCall { it.postUploads(UploadCreate(purpose, type, bytes.size.toLong())) }
        val request = Request.Builder()
            .url(slot.url)
            .method(slot.method, bytes.toRequestBody(type.toMediaType()))
        slot.headers?.forEach { (name, value) -> request.header(name, value.jsonPrimitive.content) }
        withContext(Dispatchers.IO) {
            http.newCall(request.build()).execute().use {
                if (!it.isSuccessful) throw IOException("Upload failed: HTTP ${it.code}")
            }
        }
        return slot.uploadId
    }
}
