/*
 * Builds a TicketCreate from the fixed type and upload ids plus three Compose state values read at
 * call time, then posts it through Api.postTickets. The description is trimmed, the contact is not
 * sent (TicketCreate has no field for it), and an empty upload list is sent as null upload ids.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.Ticket
import com.valvofen.core.api.TicketCreate
import androidx.compose.runtime.MutableState

internal class CreateTicketRequest(
	private val type: String,
	private val uploadIds: List<String>,
	private val title: MutableState<String>,
	private val body: MutableState<String>,
	private val contact: MutableState<String>
) : suspend (Api) -> Ticket {
	override suspend fun invoke(api: Api): Ticket = create(api)

	suspend fun create(api: Api) =
		api.postTickets(
			TicketCreate(
				category = type,
				subject = title.value,
				description = body.value.trim(),
				callId = null,
				uploadIds = uploadIds.ifEmpty { null }
			)
		)
}
