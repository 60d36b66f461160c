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
import android.support.v4.media.session.b_2
import app.container.AppContainer
import app.failure.AccountNotFoundException
import app.failure.FailureError
import app.failure.UserCancelledException
import app.upload.ApiException
import auth.credential.CredentialManagerWrapper
import auth.credential.CustomCredential
import auth.credential.GetCredentialRequest
import auth.credential.InitRequest
import auth.google.GoogleIdOption
import auth.google.GoogleIdTokenParseException
import auth.google.GoogleSignInOption

object GoogleSignInHelper {

    suspend fun initCredentialManager(context: Context) {
        // Any failure here is ignored
        runCatching { CredentialManagerWrapper(context).initialize(InitRequest()) }
    }

    suspend fun signInWithGoogle(activity: Activity): String {
        // Step 1: try the sign-in option first
        AppContainer.ensureInitialized()
        val signInOption = GoogleSignInOption()
        try {
            val filteredRequest = GetCredentialRequest(listOf(signInOption))
            return requestGoogleCredential(activity, filteredRequest)
        } catch (e: AccountNotFoundException) {
            // No matching credential — fall through to the Google ID option
        }

        // Step 2: fallback — request with the Google ID option
        return signInWithGoogleIdOption(activity)
    }

    suspend fun requestGoogleCredential(
        activity: Activity,
        request: GetCredentialRequest
    ): String {
        // The clause ahead of the FailureError clause lets AccountNotFoundException propagate
        // unchanged, which signInWithGoogle relies on for its fallback.
        val result = try {
            CredentialManagerWrapper(activity).getCredential(activity, request)
        } catch (e: UserCancelledException) {
            throw SignInCancelledException("cancelled")
        } catch (e: AccountNotFoundException) {
            throw e
        } catch (e: FailureError) {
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

        // A GoogleIdTokenParseException while reading the credential data is reported as a generic
        // retry message.
        return try {
            b_2.E(credential.data).c
        } catch (e: GoogleIdTokenParseException) {
            throw ApiException(0, "GOOGLE_SIGN_IN", "Google sign-in failed. Please try again.", null)
        }
    }

    /**
     * Requests only the Google ID option; an AccountNotFoundException here is not caught and
     * reaches the caller.
     */
    suspend fun signInWithGoogleIdOption(activity: Activity): String {
        AppContainer.ensureInitialized()
        return requestGoogleCredential(
            activity,
            GetCredentialRequest(listOf(GoogleIdOption()))
        )
    }
}
