/*
 * Shows a host photo grid whose request handler and per-photo handler are chosen by kind. Kind 0
 * pairs LauncherAction(launcher, 1) with PhotoActionHandler kind 0, and any other kind pairs
 * LauncherAction(launcher, 4) with kind 1.
 */
package app.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.activity.result.ActivityResultLauncher
import app.chat.LauncherAction
import app.screens.BlockViewModel
import app.screens.SnackState
import com.valvofen.core.api.HostPhoto

class HostPhotoListContent(val launcher: ActivityResultLauncher<*>, val formState: SnackState, val controller: BlockViewModel, val kind: Int) {
    @Composable
    operator fun invoke(list: List<HostPhoto>) {
        when (kind) {
            0 -> {
                // Both handlers are remembered against their inputs, so the grid gets the same
                // instances until launcher, formState or controller changes.
                val onRequest = remember(launcher) { LauncherAction(launcher, 1) }
                val onAction = remember(formState, controller) { PhotoActionHandler(formState, controller, 0) }
                PhotoGrid(list, { onRequest.invoke() }, onAction)
            }
            else -> {
                val onRequest = remember(launcher) { LauncherAction(launcher, 4) }
                val onAction = remember(formState, controller) { PhotoActionHandler(formState, controller, 1) }
                PhotoGrid(list, { onRequest.invoke() }, onAction)
            }
        }
    }
}
