/*
 * Turns a filter string into a page of notifications for the paged list screens.
 */
package app.chat

import app.net.apiCall
import app.screens.PageOf
import com.valvofen.core.api.NotificationList

/** Fetches data and returns a displayable page. */
class NotificationsLoader : suspend (String) -> PageOf {
    override suspend fun invoke(input: String): PageOf {
        // If the call result is not a NotificationList, this cast throws ClassCastException.
        val batch = apiCall(NotificationsFetcher(filter = input)) as NotificationList
        // The page carries the server cursor from meta together with the fetched items.
        return PageOf(batch.meta.cursor, batch.items)
    }
}
