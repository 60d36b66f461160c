/*
 * Reporting one chat message: the coroutine LambdaFactory (kind 1) launches, and the callback that
 * turns a failed action's error into the message its screen shows.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.upload.ApiException
import com.valvofen.core.api.ReportCreate
import kotlinx.coroutines.CoroutineScope

/** Reports message [messageId] for [reason], then runs [onReported] (it closes the report sheet). */
class ReportMessageFlow(
    private val onReported: () -> Unit,
    private val reason: String,
    private val messageId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        apiCall { it.postReports(ReportCreate("message", messageId, reason)) }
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
