/*
 * The submit action of HostProfileContent, by kind, as LaunchAction runs it: 0 sends the bio text as
 * a profile change for review (ReviewSubmitter.submitBio), 1 adds the text as a quick reply
 * (ActionContinuation kind 4). Both run through the SnackState, clear the text and reload the
 * controller.
 */
package app.host

import androidx.compose.runtime.MutableState
import app.screens.BlockViewModel
import app.screens.SnackState

class HostTextSubmitAction(
    val snack: SnackState,
    val controller: BlockViewModel,
    val textState: MutableState<String>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        LaunchAction(snack, controller, textState, kind).invoke()
    }
}

/** Loads [this] list again once [sent] (the server's answer to a change sent) is in, so the change shows in it. */
@Suppress("UNUSED_PARAMETER")
fun BlockViewModel.reloadAfter(sent: Any?) = launch(refresh = true)
