/*
 * The account and host actions ActionDispatcher hands to SnackState.show, chosen by kind: each
 * kind runs the AccountActions function that does its job with the captured values.
 */
package app.chat

import app.host.submitOnboarding
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.actions.AccountActions
import app.network.apiCall
import app.screens.BlockViewModel
import app.screens.SnackState
import com.valvofen.core.api.Call
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.QuizResult

/** One deferred action; invoking the same instance again repeats it. */
@Suppress("UNCHECKED_CAST")
class SuspendCommand(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : suspend () -> Unit {
    /** The form Java callers build: two values, an unused continuation slot, then kind. */
    constructor(first: Any?, second: Any?, completion: Any?, kind: Int) : this(kind, first, second, null)

    /** The form with three values: the SnackState comes first. */
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int) : this(kind, first, second, third)

    override suspend operator fun invoke() {
        when (kind) {
            // Confirmed account deletion after the Google step.
            3 -> AccountActions.deleteAccount(first as Context, second as MutableState<String?>)
            // Saves the PAN held in the state, then calls back.
            6 -> AccountActions.savePan(third as MutableState<String>, second as () -> Unit, first as SnackState)
            // Uploads the KYC selfie held in the state, submits it, then refreshes the KYC model.
            7 -> AccountActions.uploadSelfie(first as Context, second as MutableState<Uri?>, third as BlockViewModel)
            // Blocks the caller of a finished call.
            8 -> AccountActions.reportCall(second as Call, third as MutableState<Boolean>, first as SnackState)
            // Submits the onboarding for review (HostScreenLambda's "Submit for review"), then
            // reloads the host profile into the view model and calls back.
            10 -> {
                apiCall { it.submitOnboarding() }
                AccountActions.reloadHostProfile(first as BlockViewModel, second as () -> Unit)
            }
            // Submits the training quiz answers (question id to chosen option).
            12 -> AccountActions.submitQuiz(first as SnapshotStateMap<String, Number?>, second as MutableState<QuizResult?>)
            // Archives the reel and shows the list the server returns.
            else -> AccountActions.archiveReel(second as HostReel, first as BlockViewModel)
        }
    }
}
