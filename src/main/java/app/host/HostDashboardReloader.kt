package app.host

import com.valvofen.core.api.Api

/** Action: reload the host dashboard. */
internal suspend fun Api.reloadHostDashboard() = getHostDashboard()
