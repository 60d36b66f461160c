/*
 * Fetches the host schedule and returns the Api result untyped as Any?.
 */
package app.host

import com.valvofen.core.api.Api

class HostScheduleFetchCall : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? {
        return api.getHostSchedule()
    }
}
