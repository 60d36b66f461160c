/*
 * The facade the support screens fetch and write through (repo()): blocked users, signed-in
 * devices, tickets with their screenshot uploads, notifications, legal pages and safety reports.
 * Every call goes to the Api through apiCall.
 */
package app.chat

import android.content.ContentResolver
import android.net.Uri
import app.network.apiCall
import app.screens.PageOf
import com.valvofen.core.api.Block
import com.valvofen.core.api.Notification
import com.valvofen.core.api.NotificationRead
import com.valvofen.core.api.Page
import com.valvofen.core.api.ReportCreate
import com.valvofen.core.api.Session
import com.valvofen.core.api.Ticket
import com.valvofen.core.api.TicketCreate
import com.valvofen.core.api.TicketReply
import com.valvofen.core.api.UploadCreate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

fun repo(): SupportRepository = SupportRepository

object SupportRepository {
    val blocks = Blocks()
    val sessions = Sessions()
    val tickets = Tickets()
    val notifications = Notifications()
    val pages = Pages()
    val safety = Safety()

    class Blocks internal constructor() {
        suspend fun list(): List<Block> = apiCall { it.getBlocks() }.blocks

        /** Unblocks the user with this id. */
        suspend fun remove(id: String) = apiCall { it.deleteBlocksByUserId(id) }
    }

    class Sessions internal constructor() {
        suspend fun list(): List<Session> = apiCall { it.getMeSessions() }

        suspend fun revokeOthers() = apiCall { it.postMeSessionsRevokeOthers() }
    }

    class Tickets internal constructor() {
        private val uploadClient = OkHttpClient()

        suspend fun list(cursor: String?): PageOf<Ticket> =
            apiCall { it.getTickets(cursor, null) }.let { PageOf(it.items, it.page.nextCursor) }

        suspend fun get(id: String): Ticket = apiCall { it.getTicketsByTicketId(id) }

        /**
         * Uploads each picked file as a "ticket_attachment", then opens the ticket with their
         * upload ids; [relatedId] is the call the ticket is about.
         */
        suspend fun create(
            category: String,
            subject: String,
            message: String,
            relatedId: String?,
            uris: List<Uri>,
            contentResolver: ContentResolver,
        ): Ticket {
            val uploadIds = uris.map { upload(it, contentResolver) }
            return apiCall { it.postTickets(TicketCreate(category, subject, message, relatedId, uploadIds.ifEmpty { null })) }
        }

        suspend fun reply(id: String, text: String) =
            apiCall { it.postTicketsByTicketIdMessages(TicketReply(text.trim()), id) }

        /** Asks for an upload slot, sends the file's bytes to it and returns the upload id. */
        private suspend fun upload(uri: Uri, resolver: ContentResolver): String {
            val type = resolver.getType(uri) ?: "application/octet-stream"
            val bytes = withContext(Dispatchers.IO) {
                resolver.openInputStream(uri)?.use { it.readBytes() }
            } ?: throw IOException("Can't read $uri")
            val slot = apiCall { it.postUploads(UploadCreate("ticket_attachment", type, bytes.size.toLong())) }
            val request = Request.Builder()
                .url(slot.url)
                .method(slot.method, bytes.toRequestBody(type.toMediaType()))
            slot.headers?.forEach { (name, value) -> request.header(name, value.jsonPrimitive.content) }
            withContext(Dispatchers.IO) {
                uploadClient.newCall(request.build()).execute().use {
                    if (!it.isSuccessful) throw IOException("Upload failed: HTTP ${it.code}")
                }
            }
            return slot.uploadId
        }
    }

    class Notifications internal constructor() {
        suspend fun list(cursor: String?): PageOf<Notification> =
            apiCall { it.getNotifications(cursor, null) }.let { PageOf(it.items, it.page.nextCursor) }

        suspend fun markAllRead() = apiCall { it.postNotificationsRead(NotificationRead()) }
    }

    class Pages internal constructor() {
        suspend fun get(slug: String): Page = apiCall { it.getPagesBySlug(slug) }
    }

    class Safety internal constructor() {
        /**
         * Reports the user [userId] with [reason] as the category; [source] is the call the
         * report comes from, if any. ReportCreate has no field for [includeChat], so it is not sent.
         */
        suspend fun report(userId: String, reason: String, details: String, source: String, includeChat: Boolean) =
            apiCall {
                it.postReports(
                    ReportCreate(
                        targetType = "user",
                        targetId = userId,
                        category = reason,
                        description = details.ifBlank { null },
                        callId = source.ifBlank { null },
                    ),
                )
            }
    }
}
