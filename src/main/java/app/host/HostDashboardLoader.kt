package app.host

import com.valvofen.core.api.Api

/** Loader: the host dashboard. */
internal suspend fun Api.loadHostDashboard() = getHostDashboard()
