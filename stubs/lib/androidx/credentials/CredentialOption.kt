// Stand-in for androidx.credentials' CredentialOption (not served here): the constructor the copied option in auth.credential calls.
package androidx.credentials

import android.os.Bundle

/**
 * The base of the options a credential request asks for.
 */
abstract class CredentialOption(
    val requestData: Bundle,
    val candidateQueryData: Bundle,
    val isSystemProviderRequired: Boolean,
    val allowedProviders: Set<String>,
    val typePriorityHint: Int,
)
