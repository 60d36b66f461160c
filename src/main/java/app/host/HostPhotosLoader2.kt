package app.host

import com.valvofen.core.api.Api

/** Load the host's photos. */
internal suspend fun Api.loadHostPhotos() = getHostPhotos()
