/*
 * Posts the trimmed draft text as a reply to the given ticket through the Api, leaving the draft
 * state untouched.
 */
package app.chat

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.TicketReply

class TicketReplySender(
    private val ticketId: String,
    private val draft: MutableState<String>,
) {
    suspend fun Api.sendReply() = postTicketsByTicketIdMessages(
        TicketReply(
            message = draft.value.trim(),
        ), ticketId)
}
