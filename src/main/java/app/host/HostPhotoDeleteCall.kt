/*
 * Wraps deletion of one host photo, addressed by its id, as a suspend Api call.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostPhoto

class HostPhotoDeleteCall(val photo: HostPhoto) : suspend (Api) -> Unit {
    override suspend fun invoke(api: Api) {
        api.deleteHostPhotosByPhotoId(photo.id)
    }
}
