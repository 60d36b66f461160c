/*
 * Fetches the host earnings summary for "today", other arguments null.
 */
package app.host

import com.valvofen.core.api.Api

fun EarningsSummaryCall(): suspend Api.() -> Any? = {
    getHostEarningsSummary("today", null, null)
}
