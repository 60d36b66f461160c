/*
 * Fetches one page of host reels and wraps it as a PageOf.
 */
package app.host

import app.screens.PageOf

private suspend fun fetchHostReels(reelId: String?): PageOf {
    val response = apiCall { loadHostReels(reelId) }
    // The page cursor and items are copied straight from the response.
    return PageOf(response.page.cursor, response.items)
}
