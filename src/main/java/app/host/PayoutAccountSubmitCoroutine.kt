package app.host

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.PayoutAccountCreate

suspend fun Api.submitPayoutAccount(
    accountType: MutableState<String>,
    ifsc: MutableState<String>,
    accountNumber: MutableState<String>,
    upiId: MutableState<String>,
) = postHostPayoutAccounts(
    PayoutAccountCreate(
        accountType = accountType.value,
        ifsc = ifsc.value.takeIf { accountType.value == "BANK" },
        accountNumber = accountNumber.value.takeIf { accountType.value == "BANK" },
        upiId = upiId.value.takeIf { accountType.value == "UPI" },
    ),
)
