/*
 * A failed server call: the HTTP status and the server's error code, message and details.
 */
package app.upload

import kotlinx.serialization.json.JsonObject

class ApiException(
    val statusCode: Int,
    val code: String,
    override val message: String,
    val details: JsonObject?,
) : Exception(message)
