/*
 * Fetches earnings items for a period and a type filter, keeping the next-page cursor.
 */
package app.host

import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.screens.PageOf
import com.valvofen.core.api.EarningItem

/** Loader: one page of the earnings history, filtered by type ('all' -> no filter). */
internal suspend fun loadEarningsList(filterState: MutableState<String>, period: String, cursor: String?): PageOf<EarningItem> {
    // The filter value all maps to null, so no type filter is sent.
    val p = apiCall { it.getHostEarningsItems(filterState.value.takeIf { it != "all" }, cursor, period, null) }
    return PageOf(p.items, p.page.nextCursor)
}
