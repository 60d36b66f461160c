/*
 * Marks a reel upload as finished by posting the given reel ids to the completion endpoint for
 * packet's reel. It returns the resulting SellerReel.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostReelComplete
import com.valvofen.core.api.HostReelUpload

suspend fun CompleteReelUploadCoroutine(
    api: Api,
    reelIds: List<Int>,
    packet: HostReelUpload,
): SellerReel {
    val complete: HostReelComplete = HostReelComplete(reelIds)
    val id: String = packet.reel.id
    return api.postHostReelsByReelIdComplete(complete, id)
}
