/*
 * Fetches the host's current rate review from the given Api, returned unchanged.
 */
package app.host

import com.valvofen.core.api.Api

suspend fun hostRateReview(api: Api) = api.getHostRateReview()
