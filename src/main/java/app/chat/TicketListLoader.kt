/*
 * Splits the ticket list into the next cursor and the items for PageOf. The cursor may be null, as
 * PageOf's second type argument allows.
 */
package app.chat

import app.api.callApi
import app.screens.PageOf
import com.valvofen.core.api.Ticket

// Loads one page of tickets together with the cursor of the next page.
internal class TicketListLoader : suspend (String) -> PageOf<Ticket, String?> {
    override suspend fun invoke(query: String): PageOf<Ticket, String?> {
        val list = callApi(TicketFetcher2(query))
        return PageOf(list.pageInfo.nextCursor, list.items)
    }
}
