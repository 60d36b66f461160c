package app.host

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.chat.ActionDispatcher
import app.screens.BlockViewModel
import app.screens.EarningsList
import app.screens.SnackState
import com.valvofen.core.api.HostReel

/**
 * Screen body for the host's reels: every loaded reel is rendered with a record-new action
 * (b_2.m's "Record a new reel"), its archive toggle (ActionDispatcher's reel kind) and, on its
 * thumbnail, [onOpen] with its id.
 */
fun ReelActionContent(
    viewModel: BlockViewModel,
    onRecordNew: () -> Unit,
    snackState: SnackState,
    onOpen: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    EarningsList(viewModel) { reel: HostReel ->
        android.support.v4.media.session.b_2.m(reel, onRecordNew, ActionDispatcher(snackState, viewModel, reel, 15)) { onOpen(reel.id) }
    }
}
