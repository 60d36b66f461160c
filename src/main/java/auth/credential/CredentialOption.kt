/*
 * Option base that hands request data, provider limits and priority to BaseOption.
 */
package auth.credential

import android.os.Bundle

public abstract class CredentialOption constructor(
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
