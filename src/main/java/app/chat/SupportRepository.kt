/*
 * The facade the support screens fetch and write through (repo()): blocked users, signed-in
 * devices, tickets with their screenshot uploads, notifications, legal pages and safety reports.
 * Every call goes to the Api through apiCall.
 */
package app.chat

import android.content.ContentResolver
import android.net.Uri
import app.core.AppContainer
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

        /** Uploads one picked file through the app's one upload and returns its upload id. */
        private suspend fun upload(uri: Uri, resolver: ContentResolver): String =
            AppContainer.uploadRepository().upload(resolver, uri, "ticket_attachment")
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
