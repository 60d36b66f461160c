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
import app.painter.PermissionLauncher
import app.screens.ContentSuccess
import app.screens.BlockViewModel
import app.screens.SnackState
import com.valvofen.core.api.HostPhoto

class HostPhotoListContent(val launcher: ActivityResultLauncher<*>, val snack: SnackState, val controller: BlockViewModel, val kind: Int) {
    @Composable
    operator fun invoke(list: List<HostPhoto>) {
        when (kind) {
            0 -> {
                // Both handlers are remembered against their inputs, so the grid gets the same
                // instances until launcher, snack or controller changes.
                val onRequest = remember(launcher) { LauncherAction(launcher, 1) }
                val onAction = remember(snack, controller) { PhotoActionHandler(snack, controller, 0) }
                PhotoGrid(list, { onRequest.invoke() }, onAction)
            }
            else -> {
                val onRequest = remember(launcher) { LauncherAction(launcher, 4) }
                val onAction = remember(snack, controller) { PhotoActionHandler(snack, controller, 1) }
                PhotoGrid(list, { onRequest.invoke() }, onAction)
            }
        }
    }
}

/**
 * The photo grid of the photos loaded in [controller] (the profile form's photos step): the add
 * tile runs [launcher], a remove goes through [snack] as PhotoActionHandler kind 0 does.
 */
@Composable
fun HostPhotoListContent(launcher: PermissionLauncher, snack: SnackState, controller: BlockViewModel) {
    val photos = ((controller.state as? ContentSuccess)?.value as? List<*>)?.filterIsInstance<HostPhoto>().orEmpty()
    val onRemove = remember(snack, controller) { PhotoActionHandler(snack, controller, 0) }
    PhotoGrid(photos, { launcher.launch() }, onRemove)
}
