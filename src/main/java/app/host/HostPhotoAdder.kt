package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostPhotoAdd

/** Add an uploaded photo to the host's photos. */
internal suspend fun Api.addHostPhoto(photoId: String) = postHostPhotos(HostPhotoAdd(photoId))
