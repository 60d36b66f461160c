/*
 * Building blocks of the account settings pages (blocked users, devices, notification switches,
 * quick replies, payout accounts, privacy): the loader a page renders from, the runner its row
 * actions go through, the plain row and note texts, and the row actions that call the Api and
 * then reload the page.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network.apiCall
import app.screens.AccountScreenLambda
import app.screens.AppComponents
import app.screens.IconBadge
import app.screens.LocalPalette
import app.screens.ScreenModel
import app.screens.SettingRow
import app.screens.SnackState
import app.screens.StatusTone
import com.valvofen.core.api.Api
import com.valvofen.core.api.Block
import com.valvofen.core.api.PayoutAccount
import com.valvofen.core.api.QuickReply
import com.valvofen.core.api.Session

/** What a settings page loads; [ScreenModel.reload] fetches it again after a change. */
typealias Loader = ScreenModel<Any?>

/** Runs a page's actions one at a time, showing failures in the snackbar. */
typealias ActionRunner = SnackState

/** [leading], [title] over [subtitle], then [trailing]; the whole row is clickable when [onClick] is given. */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String?,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    Column(if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()) {
        AppComponents.SettingRow(title, subtitle, leading, trailing)
    }
}

/** A muted explanatory text. */
@Composable
fun NoteText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 13.sp) {
    Text(text, modifier.padding(vertical = 6.dp), color = LocalPalette.current.mutedText, fontSize = fontSize)
}

/** A centred icon, [title] and [body], for a page with nothing to list. */
@Composable
fun EmptyState(title: String, body: String, icon: ImageVector) {
    Column(
        Modifier.fillMaxWidth().padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        IconBadge(icon, StatusTone.Mut)
        Text(title, color = LocalPalette.current.text, fontSize = 16.sp)
        Text(body, color = LocalPalette.current.mutedText, fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}

/** A text button that makes one server call through [runner], then reloads [loader]'s list. */
@Composable
private fun ReloadingButton(label: String, runner: ActionRunner, loader: Loader, call: suspend (Api) -> Any?) {
    AppComponents.TextButton(label, !runner.isBusy()) {
        runner.show {
            apiCall { call(it) }
            loader.reload()
        }
    }
}

/** "Unblock": removes the block on the server, then reloads the list. */
@Composable
fun UnblockButton(runner: ActionRunner, block: Block, loader: Loader) {
    ReloadingButton("Unblock", runner, loader) { it.deleteBlocksByUserId(block.id) }
}

/**
 * A session row's end: AccountScreenLambda kind 2, a "Current" badge for this device, else a red
 * "Log out" whose ActionDispatcher kind 3 ends the session on the server, then reloads [loader]'s list.
 */
@Composable
fun SessionLogoutButton(session: Session, runner: ActionRunner, loader: Loader) {
    AccountScreenLambda(session, runner, loader.model, 2).invoke(currentComposer, 0)
}

/**
 * One quick reply's status badge and remove button: AccountScreenLambda kind 3, whose remove runs
 * ActionDispatcher kind 6 (deletes the reply, then reloads [loader]'s list).
 */
@Composable
fun QuickReplyActions(reply: QuickReply, runner: ActionRunner, loader: Loader) {
    AccountScreenLambda(reply, runner, loader.model, 3).invoke(currentComposer, 0)
}

/**
 * The "Primary" badge for the primary account; else "Make primary" and remove ("Delete"), each
 * reloading the list: AccountScreenLambda kind 4 (PayoutActionLauncher -> PayoutAccountDeleteAction).
 */
@Composable
fun PayoutAccountActions(account: PayoutAccount, runner: ActionRunner, loader: Loader) =
    AccountScreenLambda(account, runner, loader.model, 4).invoke(currentComposer, 0)
