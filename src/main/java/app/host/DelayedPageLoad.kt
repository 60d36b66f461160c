package app.host

import app.net.apiCall
import kotlinx.coroutines.delay

// Waits briefly, then runs the load through the API helper.
fun DelayedPageLoad(id: Long): suspend () -> Any? = {
    delay(400)
    apiCall { loadPage(id) }
}
