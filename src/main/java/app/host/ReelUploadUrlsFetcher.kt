/*
 * Requests upload URLs for the reel in the given upload, using that reel's id as the key.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostReelUpload

internal class ReelUploadUrlsFetcher(private val upload: HostReelUpload) {
    suspend operator fun invoke(api: Api) = api.postHostReelsByReelIdUploadUrls(upload.reel.id)
}
