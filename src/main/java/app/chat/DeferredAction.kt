/*
 * The report form's submit action (FormContent kind 0): sends the report through the form's
 * SnackState, then runs the form's callback.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.screens.SnackState
import com.valvofen.core.api.ReportCreate

/**
 * Reports user [targetId] (during call [callId], none when blank) for the category in [category]
 * with the details in [details], then runs [onDone]. A failure's message goes into [error].
 * [scope] is the column that draws the button; it is not read.
 */
class DeferredAction(
    private val snack: SnackState,
    @Suppress("UNUSED_PARAMETER") scope: Any?,
    private val onDone: () -> Unit,
    private val targetId: String,
    private val callId: String,
    private val category: MutableState<String?>,
    private val details: MutableState<String?>,
    private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        error.value = null
        snack.show(StateCallback(error, 0)) {
            // The category is read at click time; the button is enabled only once one is picked.
            val picked = category.value ?: return@show
            val text = details.value?.trim().orEmpty()
            apiCall { it.postReports(ReportCreate(targetId, picked, text, callId.ifBlank { null })) }
            onDone()
        }
    }
}
