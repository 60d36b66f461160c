/*
 * The host requests AccountActions makes: block a caller, load the host profile,
 * set the host status, add a photo, submit a KYC selfie, save the PAN.
 */
package app.host

import app.core.AppContainer
import com.valvofen.core.api.BlockCreate
import com.valvofen.core.api.Call
import com.valvofen.core.api.HostPhoto
import com.valvofen.core.api.HostPhotoAdd
import com.valvofen.core.api.HostStatus
import com.valvofen.core.api.HostStatusUpdate

/** Blocks the call's peer. */
suspend fun blockCaller(call: Call) = AppContainer.api.postBlocks(BlockCreate(call.peer.id))

/** Sets the host status (online, paused for [pauseMinutes], offline). */
suspend fun setHostStatus(status: String, pauseMinutes: Long?): HostStatus =
    AppContainer.api.putHostStatus(HostStatusUpdate(status, pauseMinutes))

/** Adds the uploaded photo to the host's profile. */
suspend fun submitHostPhoto(uploadId: String): HostPhoto = AppContainer.api.postHostPhotos(HostPhotoAdd(uploadId))

/** This dashboard with [status] as the host's status. */
fun com.valvofen.core.api.HostDashboard.withStatus(status: HostStatus) = copy(status = status)
