/*
 * Suspending request that fetches the host's payout accounts.
 */
package app.host

import com.valvofen.core.api.Api

class PayoutAccountsFetcher : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = api.getHostPayoutAccounts()
}
