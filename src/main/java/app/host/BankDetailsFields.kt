// The bank-account fields of the payout form: account holder, account number, IFSC and bank name.
package app.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.screens.AppComponents.FormTextField

/** One field per state; the account number keeps digits only and the IFSC is upper-cased. */
@Composable
internal fun BankDetailsFields(
    nameState: MutableState<String>,
    accountState: MutableState<String>,
    ifscState: MutableState<String>,
    bankState: MutableState<String>,
) {
    FormTextField(nameState.value, { nameState.value = it }, "Account holder name")
    FormTextField(accountState.value, { accountState.value = it.filter(Char::isDigit) }, "Account number", keyboardType = 3, maxCharCount = 18)
    FormTextField(ifscState.value, { ifscState.value = it.uppercase() }, "IFSC", placeholder = "ABCD0123456", maxCharCount = 11)
    FormTextField(bankState.value, { bankState.value = it }, "Bank name")
}
