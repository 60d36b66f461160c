package app.host

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.PayoutAccountCreate

suspend fun Api.submitPayoutAccount(
    accountType: MutableState<String>,
    bankName: MutableState<String>,
    accountNumber: MutableState<String>,
    upiId: MutableState<String>,
) = postHostPayoutAccounts(
    PayoutAccountCreate(
        accountType = accountType.value,
        bankName = bankName.value.takeIf { accountType.value == "BANK" },
        accountNumber = accountNumber.value.takeIf { accountType.value == "BANK" },
        upiId = upiId.value.takeIf { accountType.value == "UPI" },
    ),
)
