/*
 * Requests a payout preview for the given amount from the Api, returned unchanged.
 */
package app.host

import com.valvofen.core.api.Api

suspend fun payoutsPreview(api: Api, amount: Long) = api.getHostPayoutsPreview(amount)
