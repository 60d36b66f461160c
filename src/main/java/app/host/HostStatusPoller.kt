/*
 * Keeps reporting the host as online on a fixed loop until the surrounding coroutine scope is
 * cancelled.
 */
package app.host

import app.core.AppContainer
import app.network.apiCall
import app.network.isHostOnline
import com.valvofen.core.api.HostStatusUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Every two minutes while the scope is active, reports the host ONLINE when a
// session exists, the API is enabled and the host is online; failures are ignored.
object HostStatusPoller {
    suspend operator fun CoroutineScope.invoke() {
        while (isActive) {
            // Session and online flag are read again on every pass, so changes take effect
            // on the next tick.
            val s = AppContainer.session.token
            if (s != null && apiEnabled && isHostOnline) {
                runCatching { apiCall { it.putHostStatus(HostStatusUpdate("ONLINE", null)) } }
            }
            // The pause comes after the check, so the first report goes out as soon as the loop
            // starts.
            delay(AppContainer.configLong(120_000L, "host.heartbeat_ms"))
        }
    }
}
