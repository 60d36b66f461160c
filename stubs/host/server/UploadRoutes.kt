/*
 * Part of the stand-in for the platform's server (see StubServer): file uploads. POST uploads
 * ({purpose, content_type, size_bytes}) answers an upload slot whose url points at this server
 * (PUT <base>/_uploads/<id>, no sign-in: the url is the permission, as a presigned URL is); the PUT
 * keeps the bytes under the upload id and checks their size against the slot's, and a GET of the
 * same url answers them (a photo's url, as the platform's file host would). Route files that take
 * an upload id (photos, KYC, ticket attachments) check it with ServerState.uploaded.
 */
package server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.Instant

/** An upload slot of [accountId]; [bytes] once they were sent to its url. */
class Upload(
    val id: String,
    val accountId: String,
    val purpose: String,
    val contentType: String,
    val size: Long,
    val expiresAt: Instant,
) {
    var bytes: ByteArray? = null
}

/** The largest upload a slot is given for (10 MB). */
const val MAX_UPLOAD_BYTES = 10L * 1024 * 1024

/**
 * The upload [id] of [account] with its bytes received, for a route taking an upload_id (of one of
 * [purposes] when given); 400 BAD_REQUEST when there is no such upload or its bytes never came.
 */
fun ServerState.uploaded(id: String?, account: Account, vararg purposes: String): Upload {
    val upload = uploads[id]?.takeIf { it.accountId == account.id }
        ?: throw HttpError(400, "BAD_REQUEST", "No upload $id")
    if (upload.bytes == null) throw HttpError(400, "BAD_REQUEST", "Upload $id has no file yet")
    if (purposes.isNotEmpty() && upload.purpose !in purposes) {
        throw HttpError(400, "BAD_REQUEST", "Upload $id is a ${upload.purpose}, not one of ${purposes.toList()}")
    }
    return upload
}

/** Where [upload]'s file is sent and then read: this server's address as [request] gives it. */
fun uploadUrl(request: Request, upload: Upload) = "http://${request.headers["host"]}/_uploads/${upload.id}"

fun uploadRoutes(routes: Routes, state: ServerState) {
    routes.post("uploads") { request ->
        val account = state.signedIn(request)
        val body = request.json()
        val purpose = body["purpose"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
            ?: throw HttpError(400, "BAD_REQUEST", "purpose is required")
        val type = body["content_type"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
            ?: throw HttpError(400, "BAD_REQUEST", "content_type is required")
        val size = body["size_bytes"]?.jsonPrimitive?.longOrNull?.takeIf { it > 0 }
            ?: throw HttpError(400, "BAD_REQUEST", "size_bytes must be a positive number")
        if (size > MAX_UPLOAD_BYTES) throw HttpError(413, "TOO_LARGE", "Files up to ${MAX_UPLOAD_BYTES / 1024 / 1024} MB")
        val upload = Upload("up_${state.uploads.size + 1}", account.id, purpose, type, size, Instant.now().plusSeconds(900))
        state.uploads[upload.id] = upload
        ok(buildJsonObject {
            put("upload_id", upload.id)
            put("method", "PUT")
            put("url", uploadUrl(request, upload))
            putJsonObject("headers") { put("Content-Type", type) }
            put("expires_at", upload.expiresAt.toString())
        })
    }

    routes.put("_uploads/{id}") { request ->
        val upload = state.uploads[request.param("id")] ?: throw HttpError(404, "NOT_FOUND", "No upload slot ${request.param("id")}")
        if (Instant.now().isAfter(upload.expiresAt)) throw HttpError(403, "EXPIRED", "The upload slot expired")
        if (request.bytes.size.toLong() != upload.size) {
            throw HttpError(400, "SIZE_MISMATCH", "Expected ${upload.size} bytes, got ${request.bytes.size}")
        }
        upload.bytes = request.bytes
        ok(buildJsonObject { put("ok", true) })
    }

    routes.get("_uploads/{id}") { request ->
        val upload = state.uploads[request.param("id")]?.takeIf { it.bytes != null }
            ?: throw HttpError(404, "NOT_FOUND", "No file at ${request.param("id")}")
        Reply(200, "", upload.contentType, bytes = upload.bytes!!)
    }
}
