/*
 * Posts a new payout account built from four form states, whose values are read only at call time.
 */
package app.host

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.PayoutAccountCreate

class PayoutAccountCreateCall(
    val accountType: MutableState<String>,
    val accountNumber: MutableState<String>,
    val ifsc: MutableState<String>,
    val upi: MutableState<String>,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? {
        // The fields follow the type: "BANK" sends number and IFSC with upi null, "UPI" sends only
        // upi, and any other type leaves all three null.
        return api.postHostPayoutAccounts(PayoutAccountCreate(accountType.value, accountNumber.value.takeIf { accountType.value == "BANK" }, ifsc.value.takeIf { accountType.value == "BANK" }, upi.value.takeIf { accountType.value == "UPI" }))
    }
}
