/*
 * Custom option base that hands request data, provider limits and priority to CredentialOption.
 */
package auth.credential

import android.os.Bundle

public abstract class CustomCredentialOption constructor(
  requestData: Bundle,
  candidateQueryData: Bundle,
  isSystemProviderRequired: Boolean,
  allowedProviders: Set<String>,
  priority: Int
) : androidx.credentials.CredentialOption(
    requestData, candidateQueryData, isSystemProviderRequired, allowedProviders, priority
  ) {
  init {
    // Priority 100 is reserved for passkeys, so custom option types cannot use it.
    require(priority != 100) { "Custom types should not have passkey level priority." }
  }
}
