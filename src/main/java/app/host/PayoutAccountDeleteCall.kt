/*
 * Wraps deletion of one payout account, addressed by its id, as a suspend call that takes the Api.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.PayoutAccount

class PayoutAccountDeleteCall(val account: PayoutAccount) : suspend (Api) -> Unit {
    override suspend fun invoke(api: Api) {
        api.deleteHostPayoutAccountsByAccountId(account.id)
    }
}
