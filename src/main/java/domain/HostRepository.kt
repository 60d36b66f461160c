/*
 * The host dashboard's data source: fetch loads the signed-in host's dashboard from the server.
 */
package domain

import app.network.apiCall
import com.valvofen.core.api.HostDashboard

class HostRepository {
    /** Loads the host dashboard; [key] is not part of the request. */
    suspend fun fetch(key: Any?): HostDashboard = apiCall { it.getHostDashboard() }
}
