package app.host

import app.network.apiCall
import com.valvofen.core.api.Api
import com.valvofen.core.api.Page
import kotlinx.coroutines.delay

// Waits briefly, then runs the load through the API helper.
fun DelayedPageLoad(id: Long): suspend () -> Any? = {
    delay(400)
    apiCall { it.loadPage(id) }
}

/** The page [id] names: pages are served by slug, and this id is that slug. */
private suspend fun Api.loadPage(id: Long): Page = getPagesBySlug(id.toString())
