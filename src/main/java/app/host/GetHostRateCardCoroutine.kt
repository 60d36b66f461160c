/*
 * Fetches the host's rate card from the API, suspending until the call returns.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.RateCard

suspend fun GetHostRateCardCoroutine(api: Api): RateCard {
    return api.getHostRateCard()
}
