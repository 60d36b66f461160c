/*
 * Returns a copy of a dashboard whose status `accepts` flags for calls, video and chat are
 * replaced by the three stored booleans, leaving every other field as it was.
 */
package app.host

import com.valvofen.core.api.Accepts
import com.valvofen.core.api.HostDashboard

class HostStatusMapper(val acceptsCalls: Boolean, val acceptsVideo: Boolean, val acceptsChat: Boolean) : (HostDashboard) -> HostDashboard {
    override fun invoke(dashboard: HostDashboard): HostDashboard = dashboard.copy(
        status = dashboard.status.copy(
            accepts = Accepts(
                calls = acceptsCalls,
                video = acceptsVideo,
                chat = acceptsChat
            )
        )
    )
}
