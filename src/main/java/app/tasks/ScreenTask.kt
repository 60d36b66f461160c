/*
 * Account tasks a screen hands to SnackState, chosen by kind: sign-in, a change request to
 * support, the KYC selfie upload, and a plain callback run as a task.
 */
package app.tasks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.actions.AccountActions
import app.screens.ContentLoader
import app.upload.ApiException
import com.valvofen.core.api.AuthResult

/**
 * One account task. [first] and [second] carry what the kind needs and [state] is the state it
 * writes: kind 1 signs in ([first] the context, [second] the callback getting the result, [state]
 * the error message); kind 2 sends the change request ([first] the support list to reload,
 * [second] the message, [state] the draft); kind 9 uploads the KYC selfie ([first] the context,
 * [second] the KYC loader, [state] the picked image).
 */
@Suppress("UNCHECKED_CAST")
class ScreenTask(
    private val first: Any?,
    private val second: Any?,
    private val state: MutableState<*>,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            1 -> AccountActions.signIn(first as Context, second as (AuthResult) -> Unit, state as MutableState<String?>)
            2 -> AccountActions.submitChangeRequest(second as String, state as MutableState<String>, first as ContentLoader)
            else -> AccountActions.uploadSelfie(first as Context, state as MutableState<Uri?>, second as ContentLoader)
        }
    }
}

/**
 * Runs the plain callback [load] as a task (kind 8: a reload after a dialog closes); a failure
 * other than an API error is reported with the message [err].
 */
class CallbackTask(
    private val load: () -> Unit,
    private val err: String,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            load()
        } catch (e: ApiException) {
            throw e
        } catch (e: RuntimeException) {
            throw ApiException(0, "CLIENT_ERROR", err, null)
        }
    }
}
