/*
 * Loads the host's photos by delegating straight to getHostPhotos.
 */
package app.host

import com.valvofen.core.api.Api

internal suspend fun Api.loadHostPhotos() = getHostPhotos()
