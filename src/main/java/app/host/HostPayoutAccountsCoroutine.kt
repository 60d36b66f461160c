/*
 * Fetches the host's payout accounts from the given Api, returned unchanged.
 */
package app.host

import com.valvofen.core.api.Api

suspend fun hostPayoutAccounts(api: Api) = api.getHostPayoutAccounts()
