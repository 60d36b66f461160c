/*
 * The states of one load run by BlockViewModel: ContentLoading while it runs, then ContentSuccess with
 * the loaded value or Err with the mapped failure.
 */
package app.screens

sealed interface ContentState

/** The load is running and nothing has been loaded yet. */
object ContentLoading : ContentState

/** The load finished; [value] is what the block returned. */
data class ContentSuccess(@JvmField val value: Any?) : ContentState
