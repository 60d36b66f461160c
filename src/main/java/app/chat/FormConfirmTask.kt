/*
 * The confirm form's submit (FormSubmitAction kind 1): creates the ticket from the three form
 * states without attachments, tells the user through the snack state, then runs onDone.
 */
package app.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.screens.SnackState
import kotlin.coroutines.Continuation

internal class FormConfirmTask(
    private val controller: ColumnScope,
    private val snack: SnackState,
    private val onDone: () -> Unit,
    private val submitLabel: String,
    private val confirmation: String,
    private val titleState: MutableState<String>,
    private val bodyState: MutableState<String>,
    private val contactState: MutableState<String>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        apiCall(CreateTicketRequest(submitLabel, emptyList(), titleState, bodyState, contactState))
        snack.showMessage(confirmation)
        onDone()
    }
}
