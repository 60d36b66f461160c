/*
 * Fetches the current host's onboarding record as a HostOnboarding.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostOnboarding

internal object HostMeFetcher {
    suspend operator fun invoke(api: Api): HostOnboarding = api.getHostMe()
}
