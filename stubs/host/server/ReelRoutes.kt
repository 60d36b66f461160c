/*
 * Part of the stand-in for the platform's server (see StubServer): the host's reel writes. POST
 * host/reels creates the reel (UPLOADING) and its multipart upload session: part URLs on this server
 * (PUT <base>/_reel-parts/<upload id>/<part number>?token=..., no sign-in: the url is the permission,
 * as a presigned URL is), each keeping its bytes and answering their ETag; upload-urls gives fresh
 * URLs; complete joins the parts by the ETags sent and puts the reel IN_REVIEW. PATCH archives or
 * shows again, DELETE removes. The sim actions `reel` (the review team publishes or rejects) and
 * `reel-part-fail` (a part's next PUTs fail) play the other side.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.time.Instant
import java.util.WeakHashMap

/** The part size of a reel upload: small, so that a short test clip goes up in several parts. */
const val REEL_PART_BYTES = 64L * 1024

/** The reel lengths the platform takes, in ms (the app's defaults for reels.min/max_seconds). */
val REEL_LENGTH_MS = 5_000L..60_000L

/** A reel's multipart upload session: the bytes and ETag of each part received. */
class ReelUpload(val id: String, val reelId: String, val size: Long, var durationMs: Long) {
    val partCount = ((size + REEL_PART_BYTES - 1) / REEL_PART_BYTES).toInt()
    var token = ""
    var expiresAt: Instant = Instant.now()
    val parts = sortedMapOf<Int, Pair<ByteArray, String>>()
    /** The file joined from the parts once the upload is completed. */
    var file: ByteArray? = null
}

/** Per server state: the reel uploads by id, and how many more PUTs of a part number are to fail. */
private class ReelUploads {
    val byId = mutableMapOf<String, ReelUpload>()
    val failing = mutableMapOf<Int, Int>()
}

private val reelUploadsOf = WeakHashMap<ServerState, ReelUploads>()

private val ServerState.reelUploads: ReelUploads get() = reelUploadsOf.getOrPut(this) { ReelUploads() }

/** The completed file of reel [reelId] as the server joined it from the parts, or null. */
fun ServerState.reelFile(reelId: String): ByteArray? = reelUploads.byId.values.firstOrNull { it.reelId == reelId }?.file

private fun ServerState.reelIndex(id: String): Int =
    hostData.reels.indexOfFirst { it.str("id") == id }.takeIf { it >= 0 } ?: throw HttpError(404, "NOT_FOUND", "No reel $id")

private fun ServerState.setReel(index: Int, vararg fields: Pair<String, Any?>): JsonObject {
    val reel = JsonObject(hostData.reels[index] + fields.map { (k, v) ->
        k to when (v) { null -> JsonNull; is String -> JsonPrimitive(v); else -> JsonPrimitive(v.toString()) }
    })
    hostData.reels[index] = reel
    return reel
}

/** The session's part URLs, under a fresh token valid for 15 minutes. */
private fun urls(upload: ReelUpload, host: String?): JsonObject {
    upload.token = "t${System.nanoTime()}"
    upload.expiresAt = Instant.now().plusSeconds(900)
    return buildJsonObject {
        put("upload_id", upload.id)
        put("part_size", REEL_PART_BYTES)
        putJsonArray("parts") {
            for (n in 1..upload.partCount) add(buildJsonObject {
                put("part_number", n)
                put("url", "http://$host/_reel-parts/${upload.id}/$n?token=${upload.token}")
            })
        }
        put("expires_at", upload.expiresAt.toString())
    }
}

/** A video's length in ms from its MP4 "mvhd" box, or 0 when the bytes hold none. */
fun mp4DurationMs(bytes: ByteArray): Long {
    val at = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd")
    if (at < 0 || at + 28 > bytes.size) return 0
    val box = ByteBuffer.wrap(bytes, at + 4, bytes.size - at - 4)
    val version = box.get().toInt()
    box.position(box.position() + 3)
    return if (version == 1) {
        box.position(box.position() + 16); val scale = box.int.toLong(); val length = box.long
        if (scale > 0) length * 1000 / scale else 0
    } else {
        box.position(box.position() + 8); val scale = box.int.toLong(); val length = box.int.toLong() and 0xffffffffL
        if (scale > 0) length * 1000 / scale else 0
    }
}

private fun checkLength(durationMs: Long) {
    if (durationMs != 0L && durationMs !in REEL_LENGTH_MS) {
        throw HttpError(400, "BAD_LENGTH", "Reels are ${REEL_LENGTH_MS.first / 1000} to ${REEL_LENGTH_MS.last / 1000} seconds long")
    }
}

fun reelRoutes(routes: Routes, state: ServerState) {
    routes.post("host/reels") { request ->
        state.signedIn(request)
        val body = request.json()
        val type = body["content_type"]?.jsonPrimitive?.contentOrNull?.takeIf { it.startsWith("video/") }
            ?: throw HttpError(400, "BAD_REQUEST", "content_type must be a video type")
        val size = body["size_bytes"]?.jsonPrimitive?.longOrNull?.takeIf { it > 0 }
            ?: throw HttpError(400, "BAD_REQUEST", "size_bytes must be a positive number")
        val duration = body["duration_ms"]?.jsonPrimitive?.longOrNull ?: 0L
        checkLength(duration)
        val reel = buildJsonObject {
            put("id", "reel_${state.hostData.reels.size + 1}_${System.nanoTime() % 100000}")
            put("status", "UPLOADING")
            put("caption", body["caption"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() })
            put("thumbnail_url", JsonNull)
            put("rejection_reason", JsonNull)
            put("created_at", Instant.now().toString())
            put("published_at", JsonNull)
            putJsonObject("stats") {
                for (k in listOf("views", "likes", "shares", "chats", "calls_started", "profile_visits")) put(k, 0)
            }
        }
        state.hostData.reels += reel
        val upload = ReelUpload("rup_${state.reelUploads.byId.size + 1}", reel.str("id"), size, duration)
        state.reelUploads.byId[upload.id] = upload
        ok(buildJsonObject {
            put("reel", reel)
            put("upload", urls(upload, request.headers["host"]))
        })
    }

    routes.post("host/reels/{id}/upload-urls") { request ->
        state.signedIn(request)
        val id = request.param("id")
        val upload = state.reelUploads.byId.values.firstOrNull { it.reelId == id && it.file == null }
            ?: throw HttpError(409, "NOT_UPLOADING", "Reel $id has no open upload")
        ok(urls(upload, request.headers["host"]))
    }

    routes.put("_reel-parts/{upload}/{n}") { request ->
        val upload = state.reelUploads.byId[request.param("upload")] ?: throw HttpError(404, "NOT_FOUND", "No upload ${request.param("upload")}")
        val n = request.param("n").toIntOrNull()?.takeIf { it in 1..upload.partCount } ?: throw HttpError(404, "NOT_FOUND", "No part ${request.param("n")}")
        if (request.query["token"] != upload.token || Instant.now().isAfter(upload.expiresAt)) {
            throw HttpError(403, "EXPIRED", "The part URL expired")
        }
        val failing = state.reelUploads.failing[n] ?: 0
        if (failing > 0) {
            state.reelUploads.failing[n] = failing - 1
            throw HttpError(500, "INTERNAL", "The storage failed to keep part $n")
        }
        val expected = minOf(REEL_PART_BYTES, upload.size - (n - 1) * REEL_PART_BYTES)
        if (request.bytes.size.toLong() != expected) {
            throw HttpError(400, "SIZE_MISMATCH", "Part $n: expected $expected bytes, got ${request.bytes.size}")
        }
        val etag = "\"" + MessageDigest.getInstance("MD5").digest(request.bytes).joinToString("") { "%02x".format(it) } + "\""
        upload.parts[n] = request.bytes to etag
        Reply(200, "", headers = mapOf("ETag" to etag))
    }

    routes.post("host/reels/{id}/complete") { request ->
        state.signedIn(request)
        val index = state.reelIndex(request.param("id"))
        val upload = state.reelUploads.byId.values.firstOrNull { it.reelId == request.param("id") && it.file == null }
            ?: throw HttpError(409, "NOT_UPLOADING", "Reel ${request.param("id")} has no open upload")
        val sent = request.json()["parts"]?.jsonArray?.map {
            it.jsonObject["part_number"]!!.jsonPrimitive.longOrNull!!.toInt() to it.jsonObject["etag"]!!.jsonPrimitive.content
        } ?: throw HttpError(400, "BAD_REQUEST", "parts is required")
        if (sent.map { it.first } != (1..upload.partCount).toList()) {
            throw HttpError(400, "BAD_PARTS", "Parts 1 to ${upload.partCount} are needed in order, got ${sent.map { it.first }}")
        }
        for ((n, etag) in sent) {
            if (upload.parts[n]?.second != etag) throw HttpError(400, "BAD_ETAG", "Part $n's ETag does not match what was received")
        }
        val file = upload.parts.values.fold(ByteArray(0)) { all, part -> all + part.first }
        if (upload.durationMs == 0L) upload.durationMs = mp4DurationMs(file)
        checkLength(upload.durationMs)
        upload.file = file
        ok(state.setReel(index, "status" to "IN_REVIEW"))
    }

    routes.patch("host/reels/{id}") { request ->
        state.signedIn(request)
        val index = state.reelIndex(request.param("id"))
        val body = request.json()
        val status = state.hostData.reels[index].str("status")
        var reel = state.hostData.reels[index]
        body["archived"]?.jsonPrimitive?.booleanOrNull?.let { archived ->
            if (status != "PUBLISHED" && status != "ARCHIVED") {
                throw HttpError(409, "NOT_PUBLISHED", "Only a published reel can be archived or shown again")
            }
            reel = state.setReel(index, "status" to if (archived) "ARCHIVED" else "PUBLISHED")
        }
        if (body.containsKey("caption")) {
            reel = state.setReel(index, "caption" to body["caption"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() })
        }
        ok(reel)
    }

    routes.delete("host/reels/{id}") { request ->
        state.signedIn(request)
        state.hostData.reels.removeAt(state.reelIndex(request.param("id")))
        ok(buildJsonObject { put("ok", true) })
    }
}

/** `reel <id> publish|reject <reason>`: the review team decides on a reel. */
fun simReelReview(state: ServerState, text: String) {
    val words = text.split(" ", limit = 3)
    val index = state.reelIndex(words.getOrNull(0) ?: "")
    when {
        words.getOrNull(1) == "publish" -> state.setReel(index, "status" to "PUBLISHED", "published_at" to Instant.now().toString(), "rejection_reason" to null)
        words.getOrNull(1) == "reject" && words.size == 3 -> state.setReel(index, "status" to "REJECTED", "rejection_reason" to words[2], "published_at" to null)
        else -> throw HttpError(400, "BAD_REQUEST", "Usage: reel <id> publish|reject <reason>")
    }
}

/** `reel-part-fail <part number> [times]`: that part's next PUTs (1 by default) fail. */
fun simReelPartFail(state: ServerState, text: String) {
    val words = text.split(" ")
    val n = words[0].toIntOrNull() ?: throw HttpError(400, "BAD_REQUEST", "Usage: reel-part-fail <part number> [times]")
    state.reelUploads.failing[n] = words.getOrNull(1)?.toIntOrNull() ?: 1
}
