/*
 * Loads pages for the slug held in a shared Compose state.
 */
package app.chat

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api

/** Network loader. */
class PagesBySlugFetcher(private val slugState: MutableState<String>) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? {
        // Touches the shared category list before the request.
        TicketCategories
        // The slug is read when the request runs, so later edits to the state are picked up.
        return api.getPagesBySlug(slug = slugState.value)
    }
}
