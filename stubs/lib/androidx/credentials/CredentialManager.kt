// Stand-in for androidx.credentials' CredentialManager (not served here): a plain sign-in that answers a Google ID request with the configured test account.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Gets credentials for the app. The stand-in knows one account: the ID token in the system
 * property `valvofen.testAccountIdToken` (its account id in `valvofen.testAccountId`). With none
 * configured every request ends in [NoCredentialException], as on a device without accounts.
 */
interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = TestAccountCredentialManager
    }
}

private object TestAccountCredentialManager : CredentialManager {
    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val token = System.getProperty("valvofen.testAccountIdToken")
        if (token.isNullOrEmpty() || request.credentialOptions.isEmpty()) {
            throw NoCredentialException("No credentials available")
        }
        val data = Bundle().apply {
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID, System.getProperty("valvofen.testAccountId") ?: "test@example.com")
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, token)
        }
        return GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data))
    }

    override suspend fun clearCredentialState(request: ClearCredentialStateRequest) {}
}
