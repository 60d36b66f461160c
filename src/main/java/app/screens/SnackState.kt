/*
 * Runs user actions in a scope supplied by the caller and exposes an in-flight flag through
 * isVisible and the last mapped failure as Compose state. Each show call starts its own coroutine
 * and returns that Job. Actions that overlap share the same flag and error.
 */
package app.screens

import A0.k2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.upload.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs actions in [scope], tracking whether one is in flight and the last
 * error, and shows failures and messages through [snack].
 */
class SnackState(
    private val scope: CoroutineScope,
    private val snack: k2,
) {
    private var visible by mutableStateOf(false)

    var error by mutableStateOf<ApiException?>(null)
        private set

    fun isVisible(): Boolean = visible

    /**
     * Runs [block] in the scope with [visible] set before and cleared after
     * (success or failure). [error] is cleared at the start; a failure is
     * stored in [error] and shown in the snackbar, unless [onError] claims
     * it (returns true).
     */
    fun show(
        onError: ((ApiException) -> Boolean)? = null,
        block: suspend () -> Unit,
    ): Job = scope.launch {
        visible = true
        error = null
        try {
            block()
        } catch (ce: CancellationException) {
            // Cancellation is rethrown, so it is neither stored in error nor passed to snack.b;
            // the finally block still clears visible.
            throw ce
        } catch (e: Throwable) {
            val api = ApiErrorMapper.from(e)
            error = api
            // error keeps the failure whether or not onError handles it; only the message to
            // snack.b is skipped.
            if (onError == null || !onError(api)) {
                snack.b(api.message)
            }
        } finally {
            visible = false
        }
    }

    fun showMessage(message: String) {
        scope.launch { snack.b(message) }
    }
}
