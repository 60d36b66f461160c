/*
 * Shows a host photo grid whose request handler and per-photo handler are chosen by kind. Kind 0
 * pairs PermissionRequest(launcher, 1) with PhotoActionHandler kind 0, and any other kind pairs
 * PermissionRequest(launcher, 4) with kind 1.
 */
package app.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.PermissionRequest
import app.screens.BlockViewModel
import app.screens.SnackState
import com.valvofen.core.api.HostPhoto

class HostPhotoListContent(val launcher: e.f_2, val formState: SnackState, val controller: BlockViewModel, val kind: Int) {
    @Composable
    operator fun invoke(list: List<HostPhoto>) {
        when (kind) {
            0 -> {
                // Both handlers are remembered against their inputs, so the grid gets the same
                // instances until launcher, formState or controller changes.
                val onRequest = remember(launcher) { PermissionRequest(launcher, 1) }
                val onAction = remember(formState, controller) { PhotoActionHandler(formState, controller, 0) }
                HostHelpers.showPhotoGrid(list, onRequest, onAction)
            }
            else -> {
                val onRequest = remember(launcher) { PermissionRequest(launcher, 4) }
                val onAction = remember(formState, controller) { PhotoActionHandler(formState, controller, 1) }
                HostHelpers.showPhotoGrid(list, onRequest, onAction)
            }
        }
    }
}
