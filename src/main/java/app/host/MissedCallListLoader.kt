/*
 * Fetches a page of missed calls (after a cursor) for a filter and pairs the items with the next-page cursor.
 */
package app.host

import app.network.apiCall
import app.screens.PageOf
import com.valvofen.core.api.MissedCall

/** Loader: one page of "Missed Calls". */
internal suspend fun loadMissedCallList(filter: String, cursor: String?): PageOf<MissedCall> {
    val p = apiCall { it.getHostMissedCalls(filter, cursor) }
    return PageOf(p.items, p.page.nextCursor)
}
