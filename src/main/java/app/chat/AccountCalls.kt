/*
 * The account requests the account actions make, each one call through apiCall: Google sign-in,
 * saving the notification switches, asking for a data export and replying to a ticket; and the
 * Activity behind a Context, which the Google sign-in step needs; the account deletion after a
 * Google re-check; and the unblock ActionContinuation runs through apiCall.
 */
package app.chat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.auth.stepUp
import app.core.AppContainer
import com.valvofen.core.api.Api
import com.valvofen.core.api.AuthResult
import com.valvofen.core.api.Block
import com.valvofen.core.api.DataExport
import com.valvofen.core.api.DeleteRequestResult
import com.valvofen.core.api.NotificationPrefs

/** The Activity this context is or wraps, or null. */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.findActivity()
    else -> null
}

suspend fun googleSignIn(idToken: String): AuthResult = apiCall(GoogleSignInCall(idToken))

suspend fun putNotificationPrefs(prefs: NotificationPrefs): NotificationPrefs =
    apiCall(PutNotificationPrefsCoroutine(prefs)) as NotificationPrefs

suspend fun requestDataExport(): DataExport = apiCall { it.postMeDataExport() }

/** Replies to the ticket [ticketId] with the text in [draft]. */
suspend fun sendTicketReply(ticketId: String, draft: MutableState<String>) =
    apiCall { with(TicketReplySender(ticketId, draft)) { it.sendReply() } }

/** Re-authenticates with the Google ID token (step-up), then requests the account's deletion. */
suspend fun requestAccountDeletion(googleIdToken: String): DeleteRequestResult {
    val api = AppContainer.api
    val stepUpToken = api.stepUp(googleIdToken).stepUpToken
    return DeleteAccountCall(api, stepUpToken)
}

// Unblocks the blocked user.
fun unblockCall(block: Block): suspend (Api) -> Unit = { it.deleteBlocksByUserId(block.id) }
