/*
 * Sends one report about a target through the Api, taking the category and details from Compose
 * state at call time.
 */
package app.chat

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.ReportCreate

/** Report. */
class ReportSubmitter(
    private val targetId: String,
    private val callId: String,
    private val categoryState: MutableState<String?>,
    private val detailsState: MutableState<String>,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? {
        // Touches the shared category list before the request.
        TicketCategories
        // A null category makes the !! throw before anything is sent; blank details such as "  "
        // are sent as null.
        // A blank callId (no call behind the report) is sent as null too.
        return api.postReports(ReportCreate(targetType = "user", targetId = targetId, category = categoryState.value!!, description = detailsState.value.ifBlank { null }, callId = callId.ifBlank { null }))
    }
}
