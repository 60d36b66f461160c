/*
 * The actions of the data and privacy page (DataPrivacyContent): request the data export and
 * follow it until it is ready, open the download, and open the privacy policy and the grievance
 * officer's page.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.ActionRunner
import kotlinx.coroutines.coroutineScope

/**
 * The export row's tap. A READY export with a link opens the link; one still PENDING is left to
 * finish; otherwise a new export is requested, its id, status and link are stored, and it is polled
 * (PollDataExportCoroutine) until it leaves PENDING.
 */
fun requestDataExport(
    context: Context,
    runner: ActionRunner,
    exportJobId: MutableState<String?>,
    exportStatus: MutableState<String?>,
    exportUrl: MutableState<String?>,
) {
    val url = exportUrl.value
    when {
        exportStatus.value == "READY" && url != null ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        exportStatus.value == "PENDING" -> Unit
        else -> runner.launch(work = { requestDataExport() }) { export ->
            exportJobId.value = export.id
            exportStatus.value = export.status
            exportUrl.value = export.downloadUrl
            if (export.status == "PENDING") {
                runner.show { coroutineScope { PollDataExportCoroutine(exportJobId, exportStatus, exportUrl)(this) } }
            }
        }
    }
}

/** Opens the privacy policy page (policy/privacy). */
fun openPrivacyPolicy(onOpenLink: (String) -> Unit) = onOpenLink("privacy")

/** Opens the grievance officer's policy page (policy/grievance). */
fun openGrievanceContact(onOpenLink: (String) -> Unit) = onOpenLink("grievance")
