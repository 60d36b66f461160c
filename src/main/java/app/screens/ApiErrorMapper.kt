/*
 * Turns any failure of a server call into an ApiException, so screens show one kind of error: an
 * ApiException passes through, an HTTP failure keeps its status, a network failure and an
 * unreadable reply get codes of their own.
 */
package app.screens

import app.upload.ApiException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import java.io.IOException

object ApiErrorMapper {
    fun from(t: Throwable): ApiException = when (t) {
        is ApiException -> t
        is HttpException -> ApiException(t.code(), "HTTP_${t.code()}", t.message(), null)
        is IOException -> ApiException(0, "NETWORK", "Can't reach the server. Check your connection and try again.", null)
        is SerializationException -> ApiException(0, "BAD_RESPONSE", "The server sent a reply the app can't read.", null)
        else -> ApiException(0, "UNKNOWN", t.message ?: "Something went wrong.", null)
    }
}
