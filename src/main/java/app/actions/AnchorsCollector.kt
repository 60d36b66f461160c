package app.actions

import androidx.compose.foundation.gestures.DraggableAnchors
import app.ui.tags.AnchorsHolder

/**
 * Builds a two-argument handler that ignores both arguments and hands the
 * holder's current [DraggableAnchors] to [emit].
 */
internal fun <A, B> anchorsCollector(
    holder: AnchorsHolder,
    emit: suspend (DraggableAnchors<*>) -> Unit,
): suspend (A, B) -> Unit = { _, _ ->
    emit(holder.anchors as DraggableAnchors<*>)
}
