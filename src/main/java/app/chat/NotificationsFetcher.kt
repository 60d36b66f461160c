/*
 * Fetches notifications for a filter through the Api, passing null as the second argument.
 */
package app.chat

import com.valvofen.core.api.Api

/** Network loader. */
class NotificationsFetcher(private val filter: String) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = api.getNotifications(filter, null)
}
