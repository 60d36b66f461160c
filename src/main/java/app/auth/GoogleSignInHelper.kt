/*
 * Obtains a Google ID token string through a credential manager wrapper. signInWithGoogle first
 * asks with the sign-in option and, only when no matching account is found, repeats the request
 * with the Google ID option. Both paths go through requestGoogleCredential, which turns
 * cancellation into SignInCancelledException and other credential failures into ApiException with
 * user-facing messages.
 */
package app.auth

import android.app.Activity
import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.core.AppContainer
import app.upload.ApiException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

object GoogleSignInHelper {
    /** The server's (web) OAuth client id the ID token is issued for: the system property `valvofen.googleServerClientId`. */
    private val serverClientId: String
        get() = System.getProperty("valvofen.googleServerClientId") ?: ""

    suspend fun initCredentialManager(context: Context) {
        // Any failure here is ignored
        runCatching { CredentialManager.create(context).clearCredentialState(ClearCredentialStateRequest()) }
    }

    suspend fun signInWithGoogle(activity: Activity): String {
        // Step 1: try the sign-in option first
        AppContainer.ensureReady()
        val signInOption = GetSignInWithGoogleOption.Builder(serverClientId).build()
        try {
            val filteredRequest = GetCredentialRequest(listOf(signInOption))
            return requestGoogleCredential(activity, filteredRequest)
        } catch (e: NoCredentialException) {
            // No matching credential — fall through to the Google ID option
        }

        // Step 2: fallback — request with the Google ID option
        return signInWithGoogleIdOption(activity)
    }

    suspend fun requestGoogleCredential(
        activity: Activity,
        request: GetCredentialRequest
    ): String {
        // The clause ahead of the GetCredentialException clause lets NoCredentialException propagate
        // unchanged, which signInWithGoogle relies on for its fallback.
        val result = try {
            CredentialManager.create(activity).getCredential(activity, request)
        } catch (e: GetCredentialCancellationException) {
            throw SignInCancelledException("cancelled")
        } catch (e: NoCredentialException) {
            throw e
        } catch (e: GetCredentialException) {
            throw ApiException(
                0,
                "GOOGLE_SIGN_IN",
                "Google sign-in is not available right now. Check that Google Play services is up to date and try again.",
                null
            )
        }

        val credential = result.credential
        // Only a custom credential of the Google ID token type is accepted; any other credential
        // is rejected with an ApiException asking the user to choose a Google account.
        if (credential !is CustomCredential ||
            credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        ) {
            throw ApiException(0, "GOOGLE_SIGN_IN", "Please choose a Google account to continue.", null)
        }

        // A GoogleIdTokenParsingException while reading the credential data is reported as a generic
        // retry message.
        return try {
            GoogleIdTokenCredential.createFrom(credential.data).idToken
        } catch (e: GoogleIdTokenParsingException) {
            throw ApiException(0, "GOOGLE_SIGN_IN", "Google sign-in failed. Please try again.", null)
        }
    }

    /**
     * Requests only the Google ID option; a NoCredentialException here is not caught and
     * reaches the caller.
     */
    suspend fun signInWithGoogleIdOption(activity: Activity): String {
        AppContainer.ensureReady()
        return requestGoogleCredential(
            activity,
            GetCredentialRequest(listOf(GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setServerClientId(serverClientId).build()))
        )
    }
}
