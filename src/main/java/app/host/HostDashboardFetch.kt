/*
 * Exposes the host dashboard request as an Api extension operator call.
 */
package app.host

import com.valvofen.core.api.Api

object HostDashboardFetch {
    suspend operator fun Api.invoke() = getHostDashboard()
}
