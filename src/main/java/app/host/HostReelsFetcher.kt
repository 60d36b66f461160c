/*
 * Fetches one page of host reels and wraps it as a PageOf.
 */
package app.host

import app.network.apiCall
import app.screens.PageOf
import com.valvofen.core.api.HostReel

internal suspend fun fetchHostReels(reelId: String?): PageOf<HostReel> {
    val response = apiCall { it.loadHostReels(reelId) }
    // The page cursor and items are copied straight from the response.
    return PageOf(response.items, response.page.nextCursor)
}
