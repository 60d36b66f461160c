/*
 * Fetches the host's rate card from the given Api, returned unchanged.
 */
package app.host

import com.valvofen.core.api.Api

suspend fun hostRateCard(api: Api) = api.getHostRateCard()
