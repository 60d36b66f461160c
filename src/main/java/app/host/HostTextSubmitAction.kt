/*
 * The submit action of HostProfileContent, by kind: 0 sends the bio text as a profile change for
 * review, 1 adds the text as a quick reply. Both run through the SnackState, clear the text and
 * reload the controller.
 */
package app.host

import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.screens.BlockViewModel
import app.screens.SnackState
import com.valvofen.core.api.HostProfileUpdate
import com.valvofen.core.api.QuickReplyCreate

class HostTextSubmitAction(
    val formState: SnackState,
    val controller: BlockViewModel,
    val textState: MutableState<String>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val text = textState.value.trim()
        formState.show {
            if (kind == 0) {
                apiCall { it.postHostProfileChanges(HostProfileUpdate(bio = text)) }
                formState.showMessage("Bio change sent for review")
            } else {
                apiCall { it.postHostQuickReplies(QuickReplyCreate(text)) }
            }
            textState.value = ""
            controller.launch(refresh = true)
        }
    }
}
