package app.host

import com.valvofen.core.api.Api

/** Load the host's profile-edit changes. */
internal suspend fun Api.loadHostProfileChanges() = getHostProfileChanges()
