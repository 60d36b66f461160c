package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostStatusUpdate

/** Action: update the host's status. */
internal suspend fun Api.updateHostStatus(status: String, pauseMinutes: Long?) =
    putHostStatus(HostStatusUpdate(status, pauseMinutes))
