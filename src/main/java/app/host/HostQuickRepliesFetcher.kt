/*
 * Exposes the host quick-replies request as an object that is called with an Api.
 */
package app.host

import com.valvofen.core.api.Api

internal object HostQuickRepliesFetcher {
    suspend operator fun invoke(api: Api) = api.getHostQuickReplies()
}
