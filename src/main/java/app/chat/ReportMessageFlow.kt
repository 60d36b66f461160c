/*
 * Reporting one chat message: the coroutine LambdaFactory (kind 1) launches, and the callback that
 * turns a failed action's error into the message its screen shows.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.upload.ApiException
import com.valvofen.core.api.ReportCreate
import app.screens.ApiErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Reports message [messageId] for [reason], then runs [onReported] (it closes the report sheet); a
 * failure's message goes into the sheet's holder instead, which the sheet shows.
 */
class ReportMessageFlow(
    private val onReported: StateSetter,
    private val reason: String,
    private val messageId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            apiCall { it.postReports(ReportCreate("message", messageId, reason)) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onReported.state.value = ApiErrorMapper.from(e).message
            return
        }
        onReported()
    }
}

/**
 * SnackState.show's error handler: kind 0 writes the error's message into [state] and claims it
 * (returns true), as FieldUpdater kind 0 does.
 */
class StateCallback(private val state: MutableState<*>, private val kind: Int) : (ApiException) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: ApiException): Boolean = FieldUpdater(state as MutableState<Any?>, kind)(error) == true
}
