/*
 * Fetches the host's rate card from the API, suspending until the call returns.
 */
package app.host

import com.valvofen.core.api.Api

suspend fun GetHostRateCardCoroutine(api: Api): HostRateCard {
    return api.getHostRateCard()
}
