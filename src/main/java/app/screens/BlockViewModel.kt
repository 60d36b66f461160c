/*
 * Holds the outcome of one load as Compose state, and job tracks the coroutine of the latest
 * launch. Each launch cancels the previous job first, so only the newest block's result reaches
 * state. init starts the first load as soon as the view model is built.
 */
package app.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs one [block] of data-loading work and exposes its outcome as a
 * [ContentState]: [ContentLoading] while it runs, then [ContentSuccess] or [Err].
 *
 * [launch] re-runs the block:
 * - `refresh = false` always drops back to [ContentLoading], and a failure
 *   becomes [Err].
 * - `refresh = true` keeps current [ContentSuccess] data on screen and sets
 *   [loading] while the block runs; a failure keeps that data instead of
 *   replacing it with [Err]. Without data yet it behaves like a first load.
 */
class BlockViewModel(private val block: suspend () -> Any?) : ViewModel() {
    private var job: Job? = null

    var state by mutableStateOf<ContentState>(ContentLoading)
        private set
    var loading by mutableStateOf(false)
        private set

    init {
        launch(refresh = false)
    }

    fun launch(refresh: Boolean) {
        job?.cancel()
        // Only ContentSuccess data survives a refresh, so a refresh while Err is showing goes back
        // to ContentLoading.
        if (!refresh || state !is ContentSuccess) state = ContentLoading
        loading = refresh
        job = viewModelScope.launch {
            state = try {
                ContentSuccess(block())
            } catch (ce: CancellationException) {
                // A cancelled run writes neither a result nor Err, and leaves loading to the
                // launch that cancelled it.
                throw ce
            } catch (e: Throwable) {
                // This reads state at the moment of failure, and setSuccess may have changed it
                // while the block ran.
                if (refresh && state is ContentSuccess) {
                    state // keep the current data on a background refresh
                } else {
                    Err(ApiErrorMapper.from(e))
                }
            }
            loading = false
        }
    }

    /** Runs the block again; [force] keeps the loaded data on screen while it runs. */
    fun refresh(force: Boolean) = launch(refresh = force)

    /** The current load state. */
    val current: ContentState get() = state

    /** Shows [data] as loaded, without running the block. */
    fun setData(data: Any?) = setSuccess(data)

    /** Replaces the state with [data] directly, without running the block. */
    fun setSuccess(data: Any?) {
        state = ContentSuccess(data)
    }
}

/** A screen's loader: the load-state view model under the name the actions use. */
typealias ContentLoader = BlockViewModel
