/*
 * Turns a filter string into a page of notifications for the paged list screens.
 */
package app.chat

import app.network.apiCall
import app.screens.PageOf
import com.valvofen.core.api.Notification
import com.valvofen.core.api.NotificationList

/** Fetches data and returns a displayable page. */
class NotificationsLoader : suspend (String) -> PageOf<Notification> {
    override suspend fun invoke(input: String): PageOf<Notification> {
        // If the call result is not a NotificationList, this cast throws ClassCastException.
        val batch = apiCall(NotificationsFetcher(filter = input)) as NotificationList
        // The page carries the fetched items together with the server's next cursor.
        return PageOf(batch.items, batch.page.nextCursor)
    }
}
