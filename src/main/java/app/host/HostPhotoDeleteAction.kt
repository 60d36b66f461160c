/*
 * Deletes a host photo through one of two call objects chosen by kind, then refreshes the
 * controller in either branch.
 */
package app.host

import app.screens.BlockViewModel
import com.valvofen.core.api.HostPhoto
import l5.B_2

class HostPhotoDeleteAction(
    val controller: BlockViewModel,
    val photo: HostPhoto,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                B_2.l(HostPhotoDeleteCall(photo))
                // The refresh waits for the delete call to return, so it follows the deletion.
                controller.launch(refresh = true)
            }
            else -> {
                B_2.l(PhotoDeleter(photo))
                controller.launch(refresh = true)
            }
        }
    }
}
