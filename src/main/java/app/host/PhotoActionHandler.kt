/*
 * Turns a tapped HostPhoto into a deletion launched through the SnackState, and kind picks which
 * HostPhotoDeleteAction variant runs.
 */
package app.host

import app.screens.BlockViewModel
import app.screens.SnackState
import com.valvofen.core.api.HostPhoto

class PhotoActionHandler(val snack: SnackState, val controller: BlockViewModel, val kind: Int) : (HostPhoto) -> Unit {
    override fun invoke(p: HostPhoto) {
        // Any kind other than 0 maps to action kind 1, and each tap builds a fresh action for that
        // photo.
        when (kind) {
            0 -> {
                snack.launch(null, HostPhotoDeleteAction(controller, p, 0))
            }
            else -> {
                snack.launch(null, HostPhotoDeleteAction(controller, p, 1))
            }
        }
    }
}
