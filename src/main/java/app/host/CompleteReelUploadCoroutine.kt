/*
 * Marks a reel upload as finished by posting the uploaded parts to the completion endpoint for
 * packet's reel. It returns the resulting HostReel.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.CompletedPart
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.HostReelComplete
import com.valvofen.core.api.HostReelUpload

suspend fun CompleteReelUploadCoroutine(
    api: Api,
    parts: List<CompletedPart>,
    packet: HostReelUpload,
): HostReel {
    val complete: HostReelComplete = HostReelComplete(parts)
    val id: String = packet.reel.id
    return api.postHostReelsByReelIdComplete(complete, id)
}
