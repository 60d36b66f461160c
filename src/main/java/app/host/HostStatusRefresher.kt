/*
 * Updates the host's accepted channels in two steps: it first rewrites the cached dashboard with
 * the requested flags, then sends the availability update and writes the returned status into the
 * dashboard.
 */
package app.host

import com.valvofen.core.api.HostDashboard
import com.valvofen.core.api.HostStatus
import app.network.apiCall
import app.screens.BlockViewModel
import app.screens.ContentSuccess

class HostStatusRefresher(val holder: BlockViewModel, val acceptsCalls: Boolean, val acceptsVideo: Boolean, val acceptsChat: Boolean) : suspend () -> Unit {
    override suspend fun invoke() {
        val mapper = HostStatusMapper(acceptsCalls, acceptsVideo, acceptsChat)
        // Show the new availability right away, then apply the status the server returns
        val current = holder.state as? ContentSuccess
        // If the dashboard has not loaded, no local update happens, but the request is still sent.
        if (current != null) {
            holder.setSuccess(mapper(current.value as HostDashboard))
        }
        val status = apiCall(AvailabilityUpdater(acceptsVideo, acceptsCalls, acceptsChat)) as HostStatus
        // State is read again after the suspending call because it may have changed in the
        // meantime, and reusing `current` would overwrite that newer value.
        val updated = holder.state as? ContentSuccess
        if (updated != null) {
            holder.setSuccess((updated.value as HostDashboard).copy(status = status))
        }
    }
}
