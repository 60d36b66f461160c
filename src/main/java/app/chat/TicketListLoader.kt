/*
 * Splits the ticket list into the items and the next cursor for PageOf. The cursor is null on the
 * last page.
 */
package app.chat

import app.network.apiCall
import app.screens.PageOf
import com.valvofen.core.api.Ticket

// Loads one page of tickets together with the cursor of the next page.
internal class TicketListLoader : suspend (String) -> PageOf<Ticket> {
    override suspend fun invoke(query: String): PageOf<Ticket> {
        val list = apiCall(TicketListFetcher(query))
        return PageOf(list.items, list.page.nextCursor)
    }
}
