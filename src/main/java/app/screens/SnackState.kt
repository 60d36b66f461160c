/*
 * Runs user actions in a scope supplied by the caller and exposes an in-flight flag through
 * isBusy and the last mapped failure as Compose state. Each show call starts its own coroutine
 * and returns that Job. Actions that overlap share the same flag and error.
 */
package app.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.upload.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.LocalSnackbarHostState

/**
 * Runs actions in [scope], tracking whether one is in flight and the last
 * error, and shows failures and messages through [snack].
 */
class SnackState(
    private val scope: CoroutineScope,
    private val snack: SnackbarHostState,
) {
    private var running by mutableStateOf(false)

    var error by mutableStateOf<ApiException?>(null)
        private set

    fun isBusy(): Boolean = running

    /** True while an action runs; the same flag as [isBusy]. */
    val busy: Boolean get() = running

    /**
     * Runs [block] in the scope with [running] set before and cleared after
     * (success or failure). [error] is cleared at the start; a failure is
     * stored in [error] and shown in the snackbar, unless [onError] claims
     * it (returns true).
     */
    fun show(
        onError: ((ApiException) -> Boolean)? = null,
        block: suspend () -> Unit,
    ): Job = scope.launch {
        running = true
        error = null
        try {
            block()
        } catch (ce: CancellationException) {
            // Cancellation is rethrown, so it is neither stored in error nor passed to snack.showSnackbar;
            // the finally block still clears running.
            throw ce
        } catch (e: Throwable) {
            val api = ApiErrorMapper.from(e)
            error = api
            // error keeps the failure whether or not onError handles it; only the message to
            // snack.showSnackbar is skipped.
            if (onError == null || !onError(api)) {
                snack.showSnackbar(api.message)
            }
        } finally {
            running = false
        }
    }

    fun showMessage(message: String) {
        scope.launch { snack.showSnackbar(message) }
    }

    /**
     * Runs [work] through [show]. On success [onSuccess] gets its result, then [success], if
     * given, is shown in the snackbar; a failure is shown as [show] does.
     */
    fun <T> launch(
        success: String? = null,
        work: suspend () -> T,
        onSuccess: (T) -> Unit = {},
    ): Job = show {
        val result = work()
        onSuccess(result)
        if (success != null) showMessage(success)
    }
}

/** A [SnackState] running in this composition's scope and showing through [LocalSnackbarHostState]. */
@Composable
fun rememberSnackState(): SnackState {
    val scope = rememberCoroutineScope()
    val host = LocalSnackbarHostState.current
    return remember(scope, host) { SnackState(scope, host) }
}
