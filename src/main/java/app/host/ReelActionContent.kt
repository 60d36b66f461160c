package app.host

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.chat.ActionDispatcher
import app.screens.BlockViewModel
import app.screens.LoadedList
import app.screens.SnackState
import com.valvofen.core.api.HostReel

/**
 * Screen body for the host's reels: every loaded reel is rendered with an
 * open action and a per-reel action bound to that reel.
 */
fun ReelActionContent(
    viewModel: BlockViewModel,
    onOpen: () -> Unit,
    snackState: SnackState,
): @Composable ColumnScope.() -> Unit = {
    LoadedList(viewModel) { reel: HostReel ->
        screens.ReelAndAccountScreens.ReelCard(reel, onOpen) { ActionDispatcher(snackState, viewModel, reel, 15)() }
    }
}
