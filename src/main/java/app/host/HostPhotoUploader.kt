package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostPhotoAdd

/** Action: add a photo by its [photoId]. */
internal suspend fun Api.uploadHostPhoto(photoId: String) =
    postHostPhotos(HostPhotoAdd(photoId))
