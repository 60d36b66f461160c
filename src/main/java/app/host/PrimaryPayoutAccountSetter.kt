/*
 * Binds a payout account and, when invoked on an Api, marks it primary by its id.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.PayoutAccount

class PrimaryPayoutAccountSetter(private val account: PayoutAccount) {
    suspend operator fun Api.invoke() =
        putHostPayoutAccountsByAccountIdPrimary(account.id)
}
