/*
 * Lays out the data and privacy settings page as a fixed sequence of rows, taking its export state
 * and navigation callbacks from the caller. The three MutableState holders are read for the export
 * subtitle and passed on together when the export row is tapped. The other rows invoke the
 * supplied callbacks or the link helpers with onOpenLink.
 */
package app.chat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.compose.SettingsRow
import app.core.AppContainer
import app.ui.ActionRunner
import app.ui.NoteText
import app.ui.SettingsRow
import kotlinx.serialization.json.JsonPrimitive

class DataPrivacyContent(
    val downloadUrl: MutableState<String?>,
    val exportStatus: MutableState<String?>,
    val context: Context,
    val runner: ActionRunner,
    val exportId: MutableState<String?>,
    val onDevices: () -> Unit,
    val onMarketing: () -> Unit,
    val onOpenLink: (String) -> Unit,
    val onDeleteAccount: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        NoteText(
            "You can see, download or delete the personal data we hold about you at any time.",
            fontSize = 14.sp
        )
        SettingsRow(
            "Download my data",
            when (exportStatus.value) {
                // Null means no export has been requested; any status other than PENDING or READY
                // falls to the expired text.
                null -> "A copy of your profile, activity and transactions (JSON)"
                "PENDING" -> "Preparing… you'll also get a notification"
                "READY" -> "Ready — tap to download"
                else -> "Link expired — request again"
            },
            ModerationComposables.download,
            onClick = { requestDataExport(context, runner, downloadUrl, exportStatus, exportId) }
        )
        SettingsRow("Devices & sessions", "Sign out other phones", ModerationComposables.devices, onClick = onDevices)
        SettingsRow(
            "Marketing notifications",
            "Turn promotional messages on or off",
            ModerationComposables.marketing,
            onClick = onMarketing
        )
        SettingsRow(
            "Privacy Policy",
            null,
            ModerationComposables.privacy,
            onClick = { openPrivacyPolicy(onOpenLink) }
        )
        // Name and e-mail of the grievance officer from the remote config, when present.
        val grievanceContact = AppContainer.config.value
            ?.grievanceOfficer
            ?.let { contact ->
                listOf("name", "email").mapNotNull { (contact[it] as? JsonPrimitive)?.content }
                    .joinToString(" · ")
                    .ifBlank { null }
            } ?: "See Help & support"
        // Only primitive name and email values count. Both give "name · email", and one alone
        // gives just that value. A blank result, a missing officer entry or no config yet all give
        // "See Help & support".
        SettingsRow(
            "Grievance Officer",
            grievanceContact,
            ModerationComposables.grievance,
            onClick = { openGrievanceContact(onOpenLink) }
        )
        // Tapping only calls onDeleteAccount; the seven-day wording is fixed text here.
        SettingsRow(
            "Delete my account",
            "Permanently remove your account after 7 days",
            ModerationComposables.deleteAccount,
            onClick = onDeleteAccount
        )
    }
}
