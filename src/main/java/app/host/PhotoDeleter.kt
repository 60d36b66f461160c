/*
 * Suspending request that deletes one host photo by its id.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostPhoto

class PhotoDeleter(val photo: HostPhoto) : suspend (Api) -> Unit {
    override suspend fun invoke(api: Api) {
        api.deleteHostPhotosByPhotoId(photo.id)
    }
}
