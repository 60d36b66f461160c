/*
 * Runs one deferred load chosen by kind: kind 0 marks notifications read and refreshes the list,
 * and any other kind fetches calls for an earning item.
 */
package app.chat

import app.host.CallFetcher
import app.network.apiCall
import app.screens.PagedViewModel
import com.valvofen.core.api.EarningItem

/** Deferred load. */
class DeferredLoad(private val kind: Int, private val subject: Any) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                apiCall { NotificationReadMarker(it) }
                (subject as PagedViewModel).refresh()
                Unit
            }
            else -> apiCall(CallFetcher(subject as EarningItem))
        }
    }
}
