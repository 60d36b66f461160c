/*
 * Fetches missed calls for a filter and pairs the items with the next-page cursor.
 */
package app.host

import app.api.withApi
import app.screens.PageOf
import com.valvofen.core.api.MissedCallItem

/** Loader: one page of "Missed Calls". */
internal suspend fun loadMissedCallList(filter: String): PageOf<MissedCallItem> {
    val p = withApi { it.getHostMissedCalls(filter, null) }
    return PageOf(p.page.nextCursor, p.items)
}
