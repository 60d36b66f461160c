/*
 * The actions of the data and privacy page (DataPrivacyContent): request the data export, open
 * the download, and open the privacy policy and the grievance officer's page.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.ActionRunner

/**
 * The export row's tap. A READY export with a link opens the link; one still PENDING is left to
 * finish; otherwise a new export is requested and its link, status and id are stored. The privacy
 * screen (ReelAndAccountScreens.PrivacyScreen) hands its holders in the order DataPrivacyContent names them, whose first is the
 * link and last the id, and follows the id it polls by (PollDataExportCoroutine) until it leaves PENDING.
 */
fun requestDataExport(
    context: Context,
    runner: ActionRunner,
    downloadUrl: MutableState<String?>,
    status: MutableState<String?>,
    exportId: MutableState<String?>,
) {
    val url = downloadUrl.value
    when {
        status.value == "READY" && url != null ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        status.value == "PENDING" -> Unit
        else -> runner.launch(work = { requestDataExport() }) { export ->
            downloadUrl.value = export.downloadUrl
            status.value = export.status
            exportId.value = export.id
        }
    }
}

/** Opens the privacy policy page (policy/privacy). */
fun openPrivacyPolicy(onOpenLink: (String) -> Unit) = onOpenLink("privacy")

/** Opens the grievance officer's policy page (policy/grievance). */
fun openGrievanceContact(onOpenLink: (String) -> Unit) = onOpenLink("grievance")
