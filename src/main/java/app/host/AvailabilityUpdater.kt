/*
 * Suspending request that sends the host's availability and its instant and chat acceptance flags
 * as one `AvailabilityUpdate`.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.AvailabilityUpdate

class AvailabilityUpdater(val isAvailable: Boolean, val acceptsInstant: Boolean, val acceptsChat: Boolean) :
    suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = api.putHostAvailability(
        AvailabilityUpdate(
            isAvailable,
            acceptsInstant,
            acceptsChat
        )
    )
}
