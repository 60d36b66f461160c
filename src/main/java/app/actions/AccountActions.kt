/*
 * Runs each account, settings, KYC and host action as a suspend call that sends one server request
 * through apiCall. The reply is then written into Compose MutableState values, a ContentLoader
 * or a SnackState. Upload actions first turn a Uri into an image URL with
 * AppContainer.uploadRepository and submit that URL. Every UI side effect comes after its request
 * returns, so an exception from apiCall or an upload leaves screen state unchanged and passes
 * to the launching coroutine.
 */
package app.actions

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.valvofen.core.api.AuthResult
import com.valvofen.core.api.Call
import com.valvofen.core.api.HostDashboard
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.NotificationPrefs
import com.valvofen.core.api.QuizResult
import app.auth.SignInCancelledException
import app.auth.GoogleSignInHelper
import app.chat.findActivity
import app.chat.googleSignIn
import app.chat.putNotificationPrefs
import app.chat.requestAccountDeletion
import app.chat.requestDataExport
import app.chat.sendTicketReply
import app.core.AppContainer
import androidx.credentials.exceptions.NoCredentialException
import app.host.blockCaller
import app.host.loadHostReels
import app.host.loadHostProfile
import app.host.submitQuiz
import app.host.updateHostStatus
import app.host.uploadHostPhoto
import app.host.KycSubmitCall
import app.host.updatePan
import app.host.withStatus
import app.network.apiCall
import app.network.isHostOnline
import app.screens.ContentLoader
import app.screens.ContentSuccess
import app.screens.SnackState
import app.auth.GoogleSignInHelper.signInWithGoogleIdOption

/**
 * Settings, KYC and host screen actions. Each one is a `suspend` function
 * that the composable launches from its own coroutine.
 */
internal object AccountActions {

    /**
     * Sends the change-request message, clears the draft, then forces a
     * reload of the support list.
     */
    suspend fun submitChangeRequest(
        message: String,
        draft: MutableState<String>,
        supportTickets: ContentLoader,
    ) {
        // sendTicketReply also gets the draft state; the draft is cleared only after the call
        // returns, so a thrown error keeps the typed text and skips the refresh.
        apiCall { sendTicketReply(message, draft) }
        draft.value = ""
        supportTickets.refresh(force = true)
    }

    /**
     * Confirmed account deletion: asks for the Google account again, then
     * sends the deletion request and shows the server's answer in [status].
     * Does nothing when there is no Activity or the Google step fails.
     */
    suspend fun deleteAccount(
        context: Context,
        status: MutableState<String?>,
    ) {
        // Without an Activity the function returns before any request, and status keeps its old
        // value.
        val host = context.findActivity() ?: return
        val googleIdToken = try {
            signInWithGoogleIdOption(host)
        } catch (_: SignInCancelledException) {
            return // not shown as an error
        }
        // Only SignInCancelledException is caught above; any other failure from the Google step passes
        // to the caller.
        val result = apiCall { requestAccountDeletion(googleIdToken) }
        status.value = result.scheduledFor
    }

    /**
     * Saves the notification preferences and shows what the server
     * returned.
     */
    suspend fun updateNotificationPrefs(
        prefs: NotificationPrefs,
        notificationPrefs: ContentLoader,
    ) {
        val updated = apiCall { putNotificationPrefs(prefs) }
        // The loader gets the server's copy, not the local prefs, so the screen shows what the
        // server returned.
        notificationPrefs.setData(updated)
    }

    /** Starts a data-export request and copies its fields into the given states. */
    suspend fun loadDataExport(
        status: MutableState<String?>,
        downloadUrl: MutableState<String?>,
        expiresAt: MutableState<String?>,
    ) {
        val export = apiCall { requestDataExport() }
        // All three states are written only after the request, so a failure leaves each one at its
        // previous value.
        status.value = export.status
        downloadUrl.value = export.downloadUrl
        expiresAt.value = export.expiresAt
    }

    /** Submits the entered PAN, confirms it in a snackbar, then calls [onSaved]. */
    suspend fun savePan(
        pan: MutableState<String>,
        onSaved: () -> Unit,
        snack: SnackState,
    ) {
        // The PAN state itself is passed in; the snackbar and onSaved run only after apiCall
        // returns.
        apiCall { it.updatePan(pan) }
        snack.showMessage("PAN saved")
        onSaved()
    }

    /**
     * Sends the new host status, then patches the already loaded dashboard
     * locally instead of refetching it. [pausedUntil] may be null.
     */
    suspend fun updateHostStatus(
        profile: ContentLoader,
        status: String,
        pausedUntil: Long?,
    ) {
        val updated = apiCall { it.updateHostStatus(status, pausedUntil) }
        // This flag is true only for the exact status "ONLINE"; for example, "PAUSED" or "online"
        // sets it to false.
        isHostOnline = updated.status == "ONLINE"
        // While the loader is not in ContentSuccess, for example still loading, nothing is patched
        // and only the flag changes.
        val loaded = profile.current as? ContentSuccess
        if (loaded != null) {
            // The success data must be a HostDashboard or the cast throws; a new ContentSuccess
            // with the returned status applied replaces the old state.
            profile.setData((loaded.value as HostDashboard).withStatus(updated))
        }
    }

    /** Blocks this call's partner, marks [blocked] and tells the user. */
    suspend fun reportCall(
        record: Call,
        blocked: MutableState<Boolean>,
        snack: SnackState,
    ) {
        apiCall { blockCaller(record) }
        blocked.value = true
        snack.showMessage("${record.peer.displayName} can't call or message you now.")
    }

    /** Uploads the selfie, submits it for KYC, then refreshes [kyc] without forcing. */
    suspend fun uploadSelfie(
        ctx: Context,
        selfieUri: MutableState<Uri?>,
        kyc: ContentLoader,
    ) {
        // selfieUri must hold a Uri here; a null value throws NullPointerException before any
        // upload starts.
        val imageUrl = AppContainer.uploadRepository().upload(
            context = ctx,
            uri = selfieUri.value!!,
            purpose = "kyc_selfie",
        )
        apiCall(KycSubmitCall(imageUrl))
        kyc.refresh(force = false)
    }

    /** Reloads the host profile into [hostProfile], then calls [onLoaded]. */
    suspend fun reloadHostProfile(
        hostProfile: ContentLoader,
        onLoaded: () -> Unit,
    ) {
        // The loader gets the fetched profile before onLoaded runs, so the callback sees the new
        // data.
        val loaded = apiCall { it.loadHostProfile() }
        hostProfile.setData(loaded)
        onLoaded()
    }

    /** Uploads the host photo, submits it, then forces a reload of [onboarding]. */
    suspend fun uploadHostPhoto(
        ctx: Context,
        photoUri: Uri,
        onboarding: ContentLoader,
    ) {
        val imageUrl = AppContainer.uploadRepository().upload(
            context = ctx,
            uri = photoUri,
            purpose = "host_photo",
        )
        // The URL from the "host_photo" upload is what gets submitted; an upload that throws skips
        // both the submit and the reload.
        apiCall { it.uploadHostPhoto(imageUrl) }
        onboarding.refresh(force = true)
    }

    /** Submits the quiz answers and stores the returned [QuizResult]. */
    suspend fun submitQuiz(
        answers: SnapshotStateMap<String, Number?>,
        result: MutableState<QuizResult?>,
    ) {
        val quizResult = apiCall { it.submitQuiz(answers) }
        result.value = quizResult
    }

    /** Archives [reel] and shows the list the server returns. */
    suspend fun archiveReel(
        reel: HostReel,
        hostReels: ContentLoader,
    ) {
        // The list read after the archive toggle replaces the loader's data, so the screen follows
        // the server instead of changing reel locally.
        val reels = apiCall { app.host.archiveReel(it, reel); it.loadHostReels(null).items }
        hostReels.setData(reels)
    }

    /**
     * Google sign-in. Needs the Activity behind [activity]; does nothing when
     * there is none. Only a missing Google account is reported in [errMsg];
     * other Google failures end silently.
     */
    suspend fun signIn(
        activity: Context,
        onAuthenticated: (AuthResult) -> Unit,
        errMsg: MutableState<String?>,
    ) {
        // Sign-in needs the Activity behind this context.
        val host = activity.findActivity() ?: return
        // Clears any earlier error first, so a silent SignInCancelledException exit also removes a
        // stale message.
        errMsg.value = null
        val googleIdToken = try {
            GoogleSignInHelper.signInWithGoogle(host)
        } catch (_: SignInCancelledException) {
            return // not shown as an error
        } catch (_: NoCredentialException) {
            errMsg.value = "Add a Google account to this phone " +
                "(Settings \u2192 Accounts), then try again."
            return
        }
        val result = apiCall { googleSignIn(googleIdToken) }
        // Tokens and the account id are stored before onAuthenticated runs; apply() queues the
        // preference write without blocking this coroutine.
        AppContainer.tokenStore().saveTokens(result.tokens)
        AppContainer.tokenStore().prefs.edit()
            .putString("account_id", result.account.id).apply()
        // The signed-in user (the profile header) is loaded here; the start-up access check loads it only at the start.
        AppContainer.repository.user.value = apiCall { it.getMe() }
        onAuthenticated(result)
    }
}
