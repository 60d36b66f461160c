/*
 * Polls a data export by its id, writing the latest status and download URL into shared state
 * after each successful fetch.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.network.apiCall
import com.valvofen.core.api.DataExport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Polls the export whose id is in [exportIdState] up to 40 times, 15 s apart, storing its status and
 * download URL. Any status other than PENDING is done; a failed fetch moves on to the next attempt.
 */
class PollDataExportCoroutine(
    private val exportIdState: MutableState<String?>,
    private val statusState: MutableState<String?>,
    private val downloadUrlState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val exportId = exportIdState.value ?: return
        for (attempt in 0 until 40) {
            // A failed or null fetch waits the same 15 s before the next attempt, which still
            // counts toward the 40.
            val export = runCatching { apiCall(FetchDataExportCoroutine(exportId)) as DataExport? }.getOrNull()
                ?: run { delay(15000L); continue }
            val status = export.status
            statusState.value = status
            downloadUrlState.value = export.downloadUrl
            // The status is stored before this check, so the final non-PENDING value stays in
            // state.
            if (status != "PENDING") break
            delay(15000L)
        }
    }
}
