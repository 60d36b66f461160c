/*
 * The one API-call helper: runs a block against the app's Api and turns the server's error
 * envelope into an ApiException.
 */
package app.network

import app.core.AppContainer
import app.upload.ApiException
import com.valvofen.core.api.Api
import com.valvofen.core.net.ErrorEnvelope
import retrofit2.HttpException

suspend fun <T> apiCall(block: suspend (Api) -> T): T =
    try {
        block(AppContainer.api)
    } catch (e: HttpException) {
        val body = e.response()?.errorBody()?.string()
        val error = body?.let { runCatching { AppContainer.json.decodeFromString(ErrorEnvelope.serializer(), it).error }.getOrNull() }
        throw ApiException(e.code(), error?.code ?: "HTTP_${e.code()}", error?.message ?: e.message(), error?.details)
    }
