/*
 * Compresses each picked image, then creates a ticket from the form state and reports the new
 * ticket's id through onCreated. upload suspends while the compressions run one after another, and
 * then while the create call runs.
 */
package app.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.core.AppContainer
import app.network.apiCall
import kotlin.coroutines.Continuation

internal class TicketAttachmentUploader(
    private val uris: SnapshotStateList<Uri>,
    private val onCreated: (String) -> Unit,
    private val appContext: Context,
    private val submitLabel: String,
    private val titleState: MutableState<String>,
    private val categoryState: MutableState<String>,
    private val bodyState: MutableState<String>,
) : suspend () -> Unit {
    /** The form FormSubmitAction builds; the continuation slot is unused. */
    constructor(
        uris: SnapshotStateList<Uri>, onCreated: (String) -> Unit, appContext: Context, submitLabel: String,
        titleState: MutableState<String>, categoryState: MutableState<String>, bodyState: MutableState<String>,
        completion: Continuation<*>?,
    ) : this(uris, onCreated, appContext, submitLabel, titleState, categoryState, bodyState)

    override suspend fun invoke() = upload()

    suspend fun upload(): Unit {
        // map runs in order, so refs follow the order of uris. If any compression throws, the
        // exception propagates and no ticket is created.
        val refs = uris.map { uri ->
        AppContainer.uploadRepository().compressImage(appContext, uri, "ticket_attachment")
    }
        val created = apiCall(
        CreateTicketRequest(submitLabel, refs, titleState, categoryState, bodyState),
    )
        // This is reached only after the create call returns the ticket.
        onCreated(created.id)
    }
}
