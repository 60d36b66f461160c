/*
 * Sends host bio or rate-review requests through apiCall, then clears the input, refreshes blocks
 * and shows a snackbar.
 */
package app.host

import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.screens.BlockViewModel
import app.screens.SnackState
import com.valvofen.core.api.HostProfileUpdate

object ReviewSubmitter {
    suspend fun submitBio(block: BlockViewModel, snack: SnackState, bioState: MutableState<String>) {
        block.reloadAfter(
            apiCall {
                // The trim happens inside the apiCall block, so the bio is read when the request
                // runs.
                val bio = bioState.value.trim()
                it.postHostProfileChanges(HostProfileUpdate(displayName = null, bio = bio, languages = null, genders = null))
            },
        )
        // Reached only when apiCall returns normally, so a failed send keeps the typed text.
        bioState.value = ""
        snack.showMessage("Bio sent for review")
    }

    suspend fun submitRequest(
        block: BlockViewModel,
        rateBlock: BlockViewModel,
        snack: SnackState,
        bioState: MutableState<String>,
    ) {
        // The request goes through submitRateReview, which gets bioState itself rather than a
        // trimmed copy.
        apiCall { it.submitRateReview(bioState) }
        bioState.value = ""
        // Both blocks are relaunched only after the request has returned.
        block.launch(true)
        rateBlock.launch(true)
        snack.showMessage("Request sent")
    }

    /** [submitRequest] as an action to run later (LambdaFactory kind 3); [bioState] holds a String. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(block: BlockViewModel, rateBlock: BlockViewModel, snack: SnackState, bioState: MutableState<*>): suspend () -> Unit =
        { submitRequest(block, rateBlock, snack, bioState as MutableState<String>) }
}

/** The bio submit as a value Java hands to SnackState.show (LaunchAction variant 0). */
class ActionFactory(
    private val block: BlockViewModel,
    private val snack: SnackState,
    private val bioState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = ReviewSubmitter.submitBio(block, snack, bioState)
}
