/*
 * A private suspend shortcut that returns whatever getHostMe yields on the given Api.
 */
package app.host

import com.valvofen.core.api.Api

internal suspend fun Api.loadHostMe() = getHostMe()
