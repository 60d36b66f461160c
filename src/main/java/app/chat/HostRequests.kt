/*
 * The string-keyed requests TaskLauncher runs through apiCall: each takes one id and calls the
 * endpoint for it.
 */
package app.chat

import com.valvofen.core.api.Api

/** The host's statement for a month (a PDF body). */
internal class HostRequest(private val month: String) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = api.getHostStatementsByMonth(month)
}

/** One of the host's reels by its id. */
internal class HostDetailRequest(private val reelId: String) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = api.getHostReelsByReelId(reelId)
}

/** Makes one of the host's payout accounts the primary one. */
internal class HostActionRequest(private val accountId: String) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = api.putHostPayoutAccountsByAccountIdPrimary(accountId)
}
