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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.chat.AddPayoutMethodForm
import app.chat.DeferredLoad
import app.chat.EmptyStateItem
import app.chat.SettingsContent
import app.host.PayoutListLoader
import app.host.AwaitResultCall
import androidx.compose.runtime.LaunchedEffect
import app.host.loadHostPayoutAccounts
import app.host.payoutsPreview
import app.screens.Err
import com.valvofen.core.api.Call
import com.valvofen.core.api.PayoutPreview
import app.host.WithdrawScreenContent
import app.host.EarningsSummaryCall
import app.host.PanFieldScreen
import app.host.HostScreenContent
import app.navigation.IndexedLambda
import app.network.apiCall
import app.screens.AppCard
import app.screens.AppComponents
import app.screens.AppComponents.FormTextField
import app.screens.ButtonContent
import screens.ScreenContentLambda
import app.screens.HostScreenLambda
import app.screens.ScreenContent
import app.screens.ScreenModel
import app.screens.ContentSuccess
import app.screens.ListRow
import app.screens.collectFlow
import app.screens.LocalPalette
import app.screens.MutedText
import app.screens.Screen
import app.screens.TopBar
import app.screens.DetailRows
import app.screens.ActionButton
import app.screens.displayLabel
import app.screens.formatDate
import app.screens.rememberPagedModel
import app.screens.rememberScreenModel
import app.screens.rememberSnackState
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
     * The payout accounts (SettingsContent's last kind, 9: status, name match, usable date, and the row's
     * "Primary" badge or "Make primary" and remove), then the form that adds a bank account or UPI
     * ID (AddPayoutMethodForm, "Add & verify" through PayoutAccountAddAction, which reloads the list).
     * The first-account form (HostScreenLambda kind 10, no account yet) is the PAN route's.
     */
    @Composable
    fun PayoutMethod(onBack: () -> Unit) {
        val method = rememberSaveable { mutableStateOf("BANK") }
        val accountNumber = rememberSaveable { mutableStateOf("") }
        val ifsc = rememberSaveable { mutableStateOf("") }
        val upiId = rememberSaveable { mutableStateOf("") }
        val accounts = rememberScreenModel<Any?>("payout-accounts") { apiCall { it.loadHostPayoutAccounts() } }
        val model = accounts.model
        val runner = rememberSnackState()
        val submitter = rememberSnackState()
        val list = remember(accounts, runner) { SettingsContent(9, accounts, runner) }
        Screen("Payout method", onBack) {
            ScreenContent(accounts) { value -> list(value) }
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { AddPayoutMethodForm(runner, submitter, method, accountNumber, ifsc, upiId, model) }
        }
    }

    /**
     * The payout accounts, or a bank / UPI form when there is none (PanFieldScreen, HostScreenLambda
     * kind 10), and the PAN field, with "Save PAN" (ButtonContent kind 3): the valid PAN is saved
     * ("PAN saved").
     */
    @Composable
    fun Pan(onBack: () -> Unit) {
        val pan = rememberSaveable { mutableStateOf("") }
        val method = rememberSaveable { mutableStateOf("BANK") }
        val accountNumber = rememberSaveable { mutableStateOf("") }
        val ifsc = rememberSaveable { mutableStateOf("") }
        val upiId = rememberSaveable { mutableStateOf("") }
        val accounts = rememberScreenModel("payout-accounts") { apiCall { it.loadHostPayoutAccounts() } }
        val runner = rememberSnackState()
        val valid = panPattern.matches(pan.value)
        val form = PanFieldScreen(accounts.model, pan, valid, method, accountNumber, ifsc, upiId)
        // The screen stays after the save, so its snackbar shows "PAN saved".
        val save = remember(runner, pan, valid) { ButtonContent(runner, pan, {}, valid) }
        Screen("PAN & tax", onBack, bottomBar = { save(Unit) }) { form.Screen() }
    }

    /** One earning (the one the list stored before navigating) and its call; [onQuery] gets its call id. */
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
                // The call the earning came from (DeferredLoad kind 1: CallFetcher, GET calls/{id}).
                if (item.callCallId.isNotEmpty()) {
                    val call = rememberScreenModel("earning-call:${item.id}", DeferredLoad(1, item))
                    // Its summary: HostScreenContent kind 5 (Connected, Minutes billed, Ended).
                    ScreenContent(call) { value -> AppCard { HostScreenContent.callSummary(value as Call) } }
                }
                // ScreenContentLambda kind 6 builds the new-ticket route; onQuery opens it for the earning's call.
                ScreenContentLambda({ _: String -> onQuery(item.callCallId) }, item, null, 6)(Unit)
            }
        }
    }

    /**
     * Amount in rupees against the available balance, the preview (amount, TDS, net) or why the
     * server refuses that amount, the primary payout method, and the withdraw button.
     */
    @Composable
    fun Withdraw(onBack: () -> Unit, onMethod: () -> Unit, onPayouts: () -> Unit) {
        val context = LocalContext.current
        val runner = rememberSnackState()
        val summary = rememberScreenModel("earnings-summary-today") { apiCall(EarningsSummaryCall()) }
        val balance = ((summary.state as? ContentSuccess)?.value as EarningsSummary?)?.available
        val rupees = rememberSaveable { mutableStateOf("") }
        // The amount goes to the server in paise.
        val amount = (rupees.value.toLongOrNull() ?: 0L) * 100
        val preview = if (amount > 0) rememberScreenModel("payout-preview:$amount") { apiCall { payoutsPreview(it, amount) } }.model else null
        val quote = (preview?.state as? ContentSuccess)?.value as PayoutPreview?
        val accounts = rememberScreenModel("payout-accounts") { apiCall { it.loadHostPayoutAccounts() } }
        val primary = ((accounts.state as? ContentSuccess)?.value as PayoutAccountList?)?.accounts?.let { list -> list.firstOrNull { it.isPrimary } ?: list.firstOrNull() }
        Screen(
            "Withdraw",
            onBack,
            bottomBar = { Column { WithdrawScreenContent(preview, amount, balance, runner, context, onPayouts) } },
        ) {
            AppCard { AppComponents.DetailRows(listOf("Available" to (balance?.display ?: "…"))) }
            FormTextField(rupees.value, { v -> rupees.value = v.filter { it.isDigit() } }, "Amount (₹)", keyboardType = 3, error = (preview?.state as? Err)?.error?.message)
            if (quote != null) AppCard { HostScreenContent.payoutPreviewDetails(quote) }
            ListRow("Payout method", primary?.displayName ?: "Where the money is sent", onClick = onMethod)
        }
    }

    /** The payout history, paged (amount, status, net, date), with the statements and a help ticket in reach. */
    @Composable
    fun Payouts(onBack: () -> Unit, onStatements: () -> Unit, onHelp: () -> Unit) {
        val paged = rememberPagedModel<Payout>("payouts") { cursor ->
            PayoutListLoader(cursor)
        }
        val listState = rememberLazyListState()
        LaunchedEffect(listState, paged.model) { collectFlow(listState, paged.model) }
        // earnings.updated (a payout made, paid or failed) loads the history again.
        LaunchedEffect(paged.model, block = AwaitResultCall(paged.model))
        Column(Modifier.fillMaxSize().background(LocalPalette.current.background)) {
            TopBar("Payouts", onBack, actions = { TextButton(onClick = onStatements) { Text("Statements") } })
            LazyColumn(Modifier.weight(1f), state = listState) {
                items(paged.items, key = { IndexedLambda(18)(it) as String }) { payout ->
                    ListRow(
                        payout.amount?.display ?: payout.id,
                        listOfNotNull(displayLabel(payout.status), payout.net?.let { "you get ${it.display}" }, payout.createdAt?.let { formatDate(it) }).joinToString(" · "),
                    )
                }
                item(content = EmptyStateItem(paged.model, 4))
                item { ListRow("Need help with a payout?", "Raise a ticket", onClick = onHelp) }
            }
        }
    }
}
