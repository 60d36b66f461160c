package app.host

import com.valvofen.core.api.Api

/** Loader: the signed-in host's profile. */
internal suspend fun Api.loadHostProfile() = getHostMe()
