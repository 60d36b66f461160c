/*
 * Submits a report, blocks the target if the user asked for that, then confirms and closes. Steps
 * run in sequence in one coroutine, and the report goes first.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import app.network.apiCall
import app.screens.SnackState
import kotlin.coroutines.Continuation

/** Report & block flow. */
class ReportAndBlockFlow(
    private val scope: ColumnScope,
    private val snackbar: SnackState,
    private val onDone: () -> Unit,
    private val targetId: String,
    private val callId: String,
    private val categoryState: MutableState<String?>,
    private val detailsState: MutableState<String>,
    private val blockState: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // If this call throws, the block, snackbar and onDone never run.
        apiCall(ReportSubmitter(targetId, callId, categoryState, detailsState))
        TicketCategories
        // The toggle is read only after the report completes, so its value at that moment decides.
        if (blockState.value) {
            // A failed block does not stop the confirmation.
            runCatching { apiCall(BlockUserSubmitter(targetId)) }
        }
        snackbar.showMessage("Thanks. Our safety team will review this.")
        // Runs only after showMessage returns, whether or not the block succeeded.
        onDone()
    }
}
