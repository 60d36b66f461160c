/*
 * Registers a new host reel with its caption, duration, size and content type. It returns a
 * HostReelUpload, the same type CompleteReelUploadCoroutine expects.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostReelCreate
import com.valvofen.core.api.HostReelUpload

suspend fun CreateHostReelCoroutine(
    api: Api,
    cleaned: String,
    result: RecordedReel,
    length: Long,
): HostReelUpload {
    // The length argument fills sizeBytes, while durationMs and contentType both come from result.
    return api.postHostReels(
        HostReelCreate(
            caption = cleaned,
            durationMs = result.durationMs,
            sizeBytes = length,
            contentType = result.contentType,
        ),
    )
}
