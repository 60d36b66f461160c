/*
 * Suspending request that sends the host's video, audio and chat acceptance flags as one
 * `AvailabilityUpdate` (video, audio, chat).
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.AvailabilityUpdate

class AvailabilityUpdater(val acceptsVideo: Boolean, val acceptsAudio: Boolean, val acceptsChat: Boolean) :
    suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = api.putHostAvailability(
        AvailabilityUpdate(
            acceptsVideo,
            acceptsAudio,
            acceptsChat
        )
    )
}
