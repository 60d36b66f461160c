/*
 * The leading icon of a payout account row: a bank for bank accounts, a wallet for UPI and others.
 */
package app.payout

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.runtime.Composable
import app.screens.AppComponents
import app.screens.AppIcon
import com.valvofen.core.api.PayoutAccount

@Composable
fun PayoutAccountIcon(account: PayoutAccount) {
    AppComponents.AppIcon(if (account.type.equals("BANK", ignoreCase = true)) Icons.Filled.AccountBalance else Icons.Filled.AccountBalanceWallet)
}
