/*
 * Refreshes data from the slug state: kind 0 loads pages by slug and any other kind loads the
 * earnings summary.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.host.loadEarningsSummary
import app.network.apiCall

/** Fetcher. */
class DataRefresher(private val kind: Int, private val slugState: MutableState<String>) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        when (kind) { 0 -> apiCall(PagesBySlugFetcher(slugState)); else -> apiCall { it.loadEarningsSummary(slugState) } }
}
