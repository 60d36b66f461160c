/*
 * Requests one data export by the captured id and returns whatever the Api call yields.
 */
package app.chat

import com.valvofen.core.api.Api

/** Fetches one data export by its id. */
class FetchDataExportCoroutine(
    private val exportId: String,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? {
        return api.getMeDataExportByExportId(exportId)
    }
}
