/*
 * Keeps a cursor-paged list as Compose state, and nextCursor carries the position from one fetch
 * to the next. refresh clears the cursor, the end flag and the error before a reset load, and init
 * calls it, so the first page loads on construction. Later pages come from load(false), which
 * reads the cursor that the previous page stored.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.upload.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs a cursor-paginated [fetch] through the content life-cycle, the
 * pagination counterpart of [BlockViewModel]. [load] with `reset = true`
 * fetches the first page and replaces [items]; with `reset = false` it
 * fetches the page after the last cursor and appends it. A failure keeps
 * the items already shown and only sets [error]. [refresh] cancels any
 * running fetch and starts over from the first page.
 */
class PagedViewModel(private val fetch: suspend (cursor: String?) -> PageOf<Any?>) : ViewModel() {
    /**
     * This is null before the first page and again after the last page.
     */
    private var nextCursor: String? = null
    private var fetchJob: Job? = null

    var items by mutableStateOf<List<Any?>>(emptyList())
        private set
    // Java (ReloadLambda, RetryLoadLambda) reads these three as fields.
    @JvmField val loading: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val error: MutableState<ApiException?> = mutableStateOf(null)
    @JvmField val endReached: MutableState<Boolean> = mutableStateOf(false)

    /** Set once a load has finished, with success or failure. */
    var initialized by mutableStateOf(false)
        private set

    init {
        refresh()
    }

    fun refresh() {
        fetchJob?.cancel()
        nextCursor = null
        endReached.value = false
        error.value = null
        load(reset = true)
    }

    fun load(reset: Boolean) {
        loading.value = true
        fetchJob = viewModelScope.launch {
            try {
                val page = fetch(if (reset) null else nextCursor)
                // Example: with 20 items shown and a page of 20, the list grows to 40. A new list
                // is built, so assigning it updates the Compose state.
                items = if (reset) page.items else items + page.items
                nextCursor = page.nextCursor
                // A null cursor from fetch marks the end of paging.
                endReached.value = page.nextCursor == null
                // A retry that succeeds clears the failure it retried.
                error.value = null
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                // Items, cursor and endReached stay unchanged, so calling load(false) again
                // repeats the same cursor.
                error.value = ApiErrorMapper.from(e)
            } finally {
                // A fetch cancelled by refresh leaves loading to the fetch that replaced it.
                if (isActive) loading.value = false
                // This runs on failure too, so initialized turns true after the first attempt
                // whatever its result.
                initialized = true
            }
        }
    }
}
