/*
 * Draws the withdraw button from the payout preview state and the balance. A click starts the
 * withdrawal through the notifier.
 */
package app.host

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.screens.AppComponents.ActionButton
import app.screens.BlockViewModel
import app.screens.ContentSuccess
import app.screens.SnackState
import com.valvofen.core.api.Money
import com.valvofen.core.api.PayoutPreview

/**
 * Withdraw button: shows the net payable amount and is enabled while the amount
 * is positive and within the balance.
 */
@Composable
internal fun ColumnScope.WithdrawScreenContent(
  screenState: BlockViewModel?,
  amount: Long,
  balance: Money?,
  notifier: SnackState,
  context: Context,
  onWithdraw: () -> Unit,
) {
  // When the state is not ContentSuccess, preview and payable are empty, so the label reads just
  // "Withdraw ".
  val preview = (screenState?.state as? ContentSuccess)?.value as PayoutPreview?
  val payable = preview?.net?.display ?: ""
  // The amount is compared with balance.paise: an amount of 500 against 400 paise disables the
  // button, and so does a null balance.
  ActionButton(
    text = "Withdraw $payable",
    enabled = amount > 0 && balance != null && amount <= balance.paise,
    loading = notifier.isBusy(),
    onClick = { notifier.show { withdrawFunds(context, notifier, onWithdraw, amount) } },
  )
}
