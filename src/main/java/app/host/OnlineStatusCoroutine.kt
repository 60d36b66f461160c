/*
 * Sets isHostOnline from a loaded dashboard's status, true only for ONLINE. Without a success
 * state holding a dashboard, the flag stays unchanged.
 */
package app.host

import app.network.isHostOnline
import app.screens.BlockViewModel
import app.screens.ContentSuccess
import com.valvofen.core.api.HostDashboard

internal fun BlockViewModel.updateOnlineStatus() {
    val dashboard = (state as? ContentSuccess)?.value as HostDashboard?
    if (dashboard != null) {
        isHostOnline = dashboard.status.status == "ONLINE"
    }
}
