/*
 * Passes the query unchanged, with null as the second argument. TicketListLoader turns the result
 * into a page.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.TicketList

// Fetches the tickets for the given key.
internal class TicketListFetcher(
    private val query: String
) : suspend (Api) -> TicketList {
    override suspend fun invoke(api: Api): TicketList {
        return api.getTickets(query, null)
    }
}
