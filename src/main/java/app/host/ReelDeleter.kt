/*
 * Deletes one of the host's reels through the SnackState, then shows the reels left.
 */
package app.host

import app.network.apiCall
import app.screens.BlockViewModel
import app.screens.SnackState
import com.valvofen.core.api.HostReel

fun BlockViewModel.deleteReel(reel: HostReel, snack: SnackState) {
    snack.show {
        apiCall { it.deleteHostReelsByReelId(reel.id) }
        snack.showMessage("Reel deleted")
        launch(refresh = true)
    }
}
