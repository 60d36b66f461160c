// Stand-in for androidx.credentials' GetCredentialRequest, GetCredentialResponse, ClearCredentialStateRequest and CustomCredential (not served here): the members the sign-in calls.
package androidx.credentials

import android.os.Bundle

/** The options a credential request asks for, in order of preference. */
class GetCredentialRequest(val credentialOptions: List<CredentialOption>)

/** The credential the user picked. */
class GetCredentialResponse(val credential: Credential)

/** A request to forget the signed-in credential state. */
class ClearCredentialStateRequest

/** A credential of a type the library does not model, such as a Google ID token. */
open class CustomCredential(type: String, data: Bundle) : Credential(type, data)
