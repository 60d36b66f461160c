/*
 * Binds a payout account and, when invoked on an Api, marks it primary by its id.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.PayoutAccount

class PrimaryPayoutAccountSetter(private val account: PayoutAccount) : suspend (Api) -> Unit {
    override suspend fun invoke(api: Api) =
        api.putHostPayoutAccountsByAccountIdPrimary(account.id)
}
