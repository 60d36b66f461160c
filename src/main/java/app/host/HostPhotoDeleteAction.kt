/*
 * Deletes a host photo through one of two call objects chosen by kind, then refreshes the
 * controller in either branch.
 */
package app.host

import app.screens.BlockViewModel
import com.valvofen.core.api.HostPhoto
import app.network.apiCall

class HostPhotoDeleteAction(
    val controller: BlockViewModel,
    val photo: HostPhoto,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                apiCall(HostPhotoDeleteCall(photo))
                // The refresh waits for the delete call to return, so it follows the deletion.
                controller.launch(refresh = true)
            }
            else -> {
                apiCall(PhotoDeleter(photo))
                controller.launch(refresh = true)
            }
        }
    }
}
