/*
 * Loads the ticket with the stored id through the Api receiver.
 */
package app.chat

import com.valvofen.core.api.Api

class TicketFetcher(private val ticketId: String) {
    suspend fun Api.fetchTicket() = getTicketsByTicketId(ticketId)
}
