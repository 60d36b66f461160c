/*
 * Renders the bodies of several account settings pages from one composable class, chosen by kind.
 * The pages are blocked users, logging out of other devices, active sessions, notification
 * preferences, quick replies and payout accounts. Kinds 1, 4, 6 and 8 hand the loader to
 * LoadableContent. Once it yields a value, they build a new instance of renderer kind 0, 3, 5 or 7
 * with the same loader and runner. Row actions receive that same runner and loader.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.logOutOtherDevices
import app.icons.AppIcons
import app.payout.PayoutAccountIcon
import app.screens.ActionButton
import app.ui.ActionRunner
import app.ui.EmptyState
import app.screens.ScreenContent
import app.ui.Loader
import app.ui.NoteText
import app.ui.PayoutAccountActions
import app.ui.QuickReplyActions
import app.ui.SessionLogoutButton
import app.ui.SettingsRow
import app.ui.UnblockButton
import app.screens.formatDate
import app.screens.formatDateTime
import app.screens.timeAgo
import com.valvofen.core.api.BlockList
import com.valvofen.core.api.NotificationPrefs
import com.valvofen.core.api.PayoutAccountList
import com.valvofen.core.api.QuickReply
import com.valvofen.core.api.Session

/**
 * Bodies of the account settings pages. Odd kinds wrap the page in [LoadableContent];
 * the even kind right below them renders the loaded value.
 */
class SettingsContent(val kind: Int, val loader: Loader, val runner: ActionRunner) {
    /**
     * Renderer kinds cast value to the type they expect, so pairing a kind with the wrong value
     * throws ClassCastException. Kind 2 ignores value. Every kind outside 0 to 8, including
     * negatives, falls through to the payout account list.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val blocks = (value as BlockList).blocks
                // An empty list shows the empty state in addition to the column and the note
                // below, not instead of them; the loop then adds no rows.
                if (blocks.isEmpty()) {
                    EmptyState(
                        "Nobody blocked",
                        "People you block can't call or message you.",
                        AppIcons.block()
                    )
                }
                Column {
                    for (block in blocks) {
                        SettingsRow(
                            block.displayName,
                            "Blocked ${formatDate(block.blockedAt)}",
                            { BlockAvatar(block) },
                            { UnblockButton(runner, block, loader) }
                        )
                    }
                }
                NoteText(
                    "Blocked users can't call or message you, or see your profile and reels.",
                    fontSize = 12.5.sp
                )
            }
            // Wraps kind 0, so the value LoadableContent passes in is rendered as a block list.
            1 -> ScreenContent(loader) { SettingsContent(0, loader, runner)(it) }
            // Needs no loaded value; the button shows loading while the runner reports busy.
            2 -> ActionButton(
                "Log out of all other devices",
                { logOutOtherDevices(runner, loader) },
                loading = runner.isBusy()
            )
            3 -> {
                Column {
                    for (session in value as List<Session>) {
                        val device = session.device
                        // Example: a current session whose device has no name gets "Unknown device
                        // · This device"; a named device on another session shows just its name.
                        val title = (device.name ?: "Unknown device") + if (session.current) " · This device" else ""
                        // Model falls back to platform, and the current session says "Active now"
                        // instead of a last-seen time. A location is appended only when present,
                        // for example "A1 · Active now · Home", or "A1 · <last seen>" with no
                        // location.
                        val detail = (device.model ?: device.platform) + " · " +
                                (if (session.current) "Active now" else timeAgo(session.lastSeenAt)) +
                                (session.ipCity?.let { " · $it" } ?: "")
                        SettingsRow(
                            title,
                            detail,
                            SettingsComposables.deviceIcon,
                            trailing = { SessionLogoutButton(session, runner, loader) }
                        )
                    }
                }
            }
            4 -> ScreenContent(loader) { SettingsContent(3, loader, runner)(it) }
            5 -> {
                val prefs = value as NotificationPrefs
                SettingsRow(
                    "Tips & announcements",
                    "Programme news and earning tips",
                    trailing = { AnnouncementsSwitch(prefs, loader, runner) }
                )
                SettingsRow(
                    "Message preview on lock screen",
                    "Show chat text in notifications",
                    trailing = { LockScreenPreviewSwitch(prefs, loader, runner) }
                )
                NoteText(
                    "Incoming calls, payouts, verification and security alerts are always on.",
                    Modifier.fillMaxWidth(),
                    12.5.sp
                )
            }
            6 -> ScreenContent(loader) { SettingsContent(5, loader, runner)(it) }
            7 -> {
                Column {
                    for (reply in value as List<QuickReply>) {
                        // PENDING and REJECTED statuses get a hint subtitle; any other status
                        // passes null.
                        SettingsRow(
                            reply.text,
                            when (reply.status) {
                                "PENDING" -> "Checking…"
                                "REJECTED" -> "Not allowed — edit and try again"
                                else -> null
                            },
                            trailing = { QuickReplyActions(reply, runner, loader) }
                        )
                    }
                    NoteText(
                        "Up to 10 replies, 60 characters each. Replies are checked by the same filters as chat.",
                        Modifier.padding(top = 8.dp),
                        12.5.sp
                    )
                }
            }
            8 -> ScreenContent(loader) { SettingsContent(7, loader, runner)(it) }
            else -> {
                Column {
                    for (account in (value as PayoutAccountList).accounts) {
                        // Example: an unverified account with usableFrom set reads "Verifying ·
                        // name match <nameMatch> · usable <date>". When usableFrom is null the
                        // usable part is left out.
                        val status = if (account.isVerified) "Verified" else "Verifying"
                        val usable = account.usableFrom?.let { " · usable ${formatDateTime(it)}" } ?: ""
                        SettingsRow(
                            account.displayName,
                            "$status · name match ${account.matchedName ?: "—"}$usable",
                            { PayoutAccountIcon(account) },
                            { PayoutAccountActions(account, runner, loader) }
                        )
                    }
                }
            }
        }
    }
}
