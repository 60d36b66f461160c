/*
 * Builds a TicketCreate from the fixed type and upload ids plus three Compose state values read at
 * call time, then posts it through Api.postTickets. The description and contact are trimmed, and
 * an empty upload list is sent as null attachments.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.TicketCreate
import androidx.compose.runtime.MutableState

private class CreateTicketRequest(
	private val type: String,
	private val uploadIds: List<String>,
	private val title: MutableState<String>,
	private val body: MutableState<String>,
	private val contact: MutableState<String>
) {
	suspend fun create(api: Api) =
		api.postTickets(
			TicketCreate(
				subject = title.value,
				description = body.value.trim(),
				requestType = type,
				contactNumber = contact.value.trim(),
				attachmentIds = uploadIds.ifEmpty { null }
			)
		)
}
