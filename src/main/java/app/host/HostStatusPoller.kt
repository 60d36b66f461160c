/*
 * Keeps reporting the host as online on a fixed loop until the surrounding coroutine scope is
 * cancelled.
 */
package app.host

import com.valvofen.core.api.HostStatusUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Every two minutes while the scope is active, reports the host ONLINE when a
// session exists, the API is enabled and offline mode is off; failures are ignored.
object HostStatusPoller {
    suspend operator fun CoroutineScope.invoke() {
        while (isActive) {
            // Session and offline preference are read again on every pass, so changes take effect
            // on the next tick.
            val s = AppContainer.session.value
            if (s != null && apiEnabled && !AppContainer.prefs.isOffline) {
                runCatching { runApi { putHostStatus(HostStatusUpdate("ONLINE", null)) } }
            }
            // The pause comes after the check, so the first report goes out as soon as the loop
            // starts.
            delay(120_000L)
        }
    }
}
