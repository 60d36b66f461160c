/*
 * The money routes of the host app that had no screen of their own: monthly statements, the payout
 * method, PAN, one earning, withdraw and the payout history. Each is a kit screen over the host
 * loaders and endpoints; navigation is left to the route's callbacks.
 */
package app.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.EmptyStateItem
import app.host.PayoutAccountAddAction
import app.host.WithdrawScreenContent
import app.navigation.NavigationAction2
import app.network.apiCall
import app.screens.AppCard
import app.screens.AppComponents
import app.screens.AppComponents.FormTextField
import app.screens.BlockViewModel
import app.screens.HostScreenLambda
import app.screens.ScreenContent
import app.screens.ScreenModel
import app.screens.ContentSuccess
import app.screens.ListRow
import app.screens.LoadMoreEffect
import app.screens.LocalPalette
import app.screens.MutedText
import app.screens.PageOf
import app.screens.Screen
import app.screens.TopBar
import app.screens.DetailRows
import app.screens.ActionButton
import app.screens.displayLabel
import app.screens.formatDate
import app.screens.rememberPagedModel
import app.screens.rememberScreenModel
import app.screens.rememberSnackState
import app.screens.savePan
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.EarningsSummary
import com.valvofen.core.api.Payout
import com.valvofen.core.api.PayoutAccountList
import java.time.LocalDate

private val panPattern = Regex("^[A-Z]{5}[0-9]{4}[A-Z]$")

object MoneyScreens {
    /** The last twelve months, newest first (HostScreenLambda kind 6); each row downloads that month's statement PDF. */
    @Composable
    fun Statements(onBack: () -> Unit) {
        val context = LocalContext.current
        val runner = rememberSnackState()
        val now = remember { LocalDate.now() }
        val months = remember(now) { ArrayList((0L until 12L).map { now.minusMonths(it) }) }
        val body = remember(months, now, runner, context) { HostScreenLambda(months, now, runner, context, 6) }
        Screen("Statements", onBack) { body.invoke(Unit, currentComposer, 0) }
    }

    /**
     * The payout accounts and, while there is none, the bank/UPI form (HostScreenLambda kind 10),
     * with "Add & verify" under it (PayoutAccountAddAction).
     */
    @Composable
    fun PayoutMethod(onBack: () -> Unit) {
        val method = rememberSaveable { mutableStateOf("BANK") }
        val accountNumber = rememberSaveable { mutableStateOf("") }
        val ifsc = rememberSaveable { mutableStateOf("") }
        val upiId = rememberSaveable { mutableStateOf("") }
        val model = viewModel(key = "payout-accounts") { BlockViewModel { apiCall { it.getHostPayoutAccounts() } } }
        val accounts = remember(model) { ScreenModel<PayoutAccountList>(model) }
        val runner = rememberSnackState()
        val hasAccount = !((accounts.state as? ContentSuccess)?.value as PayoutAccountList?)?.accounts.isNullOrEmpty()
        val valid = if (method.value == "BANK") {
            accountNumber.value.length in 9..18 && Regex("^[A-Z]{4}0[A-Z0-9]{6}$").matches(ifsc.value)
        } else {
            upiId.value.contains('@')
        }
        val body = remember(method, accountNumber, ifsc, upiId) { HostScreenLambda(method, accountNumber, ifsc, upiId, 10) }
        Screen(
            "Payout method",
            onBack,
            bottomBar = if (hasAccount) null else {
                {
                    AppComponents.PrimaryButton("Add & verify", {
                        runner.show { PayoutAccountAddAction(model, runner, method, accountNumber, ifsc, upiId)() }
                    }, enabled = valid, loading = runner.busy)
                }
            },
        ) { ScreenContent(accounts) { list -> body.invoke(list, currentComposer, 0) } }
    }

    /** The PAN field; saving goes through AccountActions.savePan and then closes the screen. */
    @Composable
    fun Pan(onBack: () -> Unit) {
        val pan = rememberSaveable { mutableStateOf("") }
        val runner = rememberSnackState()
        val valid = panPattern.matches(pan.value)
        Screen(
            "PAN & tax",
            onBack,
            bottomBar = { ActionButton("Save PAN", { runner.savePan(pan.value, onBack) }, enabled = valid, loading = runner.busy) },
        ) {
            FormTextField(
                pan.value, { pan.value = it.uppercase().take(10) }, "PAN", placeholder = "ABCPS1234K",
                helperText = "Needed for TDS. Without PAN, TDS is deducted at 20%.",
                error = if (pan.value.length == 10 && !valid) "Enter a valid PAN" else null,
            )
        }
    }

    /** One earning (the one the list stored before navigating); [onQuery] gets its call id. */
    @Composable
    fun Earning(item: EarningItem?, onBack: () -> Unit, onQuery: (Any?) -> Unit) {
        Screen("Earning", onBack) {
            if (item == null) {
                MutedText("This earning is no longer available.")
            } else {
                AppCard {
                    AppComponents.DetailRows(
                        listOf(
                            "Type" to displayLabel(item.type),
                            "Details" to item.label,
                            "Amount" to item.amount.display,
                            "Date" to formatDate(item.createdAt),
                        ),
                    )
                }
                AppComponents.SecondaryButton("Raise a query", { onQuery(item.callCallId) }, Modifier.fillMaxWidth())
            }
        }
    }

    /** Amount in rupees against the available balance, the net after TDS, and the withdraw button. */
    @Composable
    fun Withdraw(onBack: () -> Unit, onMethod: () -> Unit, onPayouts: () -> Unit) {
        val context = LocalContext.current
        val runner = rememberSnackState()
        val summary = rememberScreenModel("earnings-summary-today") { apiCall { it.getHostEarningsSummary("today", null, null) } }
        val balance = ((summary.state as? ContentSuccess)?.value as EarningsSummary?)?.available
        val rupees = rememberSaveable { mutableStateOf("") }
        // The amount goes to the server in paise.
        val amount = (rupees.value.toLongOrNull() ?: 0L) * 100
        val preview = if (amount > 0) viewModel(key = "payout-preview:$amount") { BlockViewModel { apiCall { it.getHostPayoutsPreview(amount) } } } else null
        Screen(
            "Withdraw",
            onBack,
            bottomBar = { Column { WithdrawScreenContent(preview, amount, balance, runner, context, onPayouts) } },
        ) {
            AppCard { AppComponents.DetailRows(listOf("Available" to (balance?.display ?: "…"))) }
            FormTextField(rupees.value, { v -> rupees.value = v.filter { it.isDigit() } }, "Amount (₹)", keyboardType = 3)
            ListRow("Payout method", "Where the money is sent", onClick = onMethod)
        }
    }

    /** The payout history, paged, with the statements and a help ticket in reach. */
    @Composable
    fun Payouts(onBack: () -> Unit, onStatements: () -> Unit, onHelp: () -> Unit) {
        val paged = rememberPagedModel<Payout>("payouts") { cursor ->
            apiCall { it.getHostPayouts(cursor, null) }.let { PageOf(it.items, it.page.nextCursor) }
        }
        val listState = rememberLazyListState()
        LoadMoreEffect(listState, paged, 3)
        Column(Modifier.fillMaxSize().background(LocalPalette.current.background)) {
            TopBar("Payouts", onBack, actions = { TextButton(onClick = onStatements) { Text("Statements") } })
            LazyColumn(Modifier.weight(1f), state = listState) {
                items(paged.items, key = { NavigationAction2(18)(it) as String }) { payout -> ListRow("Payout", payout.id) }
                item(content = EmptyStateItem(paged.model, 4))
                item { ListRow("Need help with a payout?", "Raise a ticket", onClick = onHelp) }
            }
        }
    }
}
