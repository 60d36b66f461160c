// Stand-in for androidx.credentials.exceptions (not served here): the failures of getCredential the sign-in tells apart.
package androidx.credentials.exceptions

/** A failed credential request, named by its type. */
abstract class GetCredentialException(val type: String, val errorMessage: CharSequence?) : Exception(errorMessage?.toString())

/** The user closed the account picker. */
class GetCredentialCancellationException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_USER_CANCELED", errorMessage)

/** No account can answer the request. */
class NoCredentialException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)
