/*
 * Suspending request that loads the call behind an earnings entry, using its `callCallId`.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.EarningItem

class CallFetcher(val item: EarningItem) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = api.getCallsByCallId(item.callCallId)
}
