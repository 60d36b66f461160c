/*
 * Adapts a three-argument step to take a single Pair. It casts the Pair's first element to
 * DraggableAnchors<*> and passes state.scope as the step's first argument.
 */
package app.actions

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors

internal class DragStepContinuation(
    private val step: suspend (AnchoredDragScope, DraggableAnchors<*>, Any?) -> Unit,
    private val state: AnchoredDragState,
) : suspend (Pair<*, *>) -> Unit {
    override suspend operator fun invoke(message: Pair<*, *>) {
        val holder = message.first as DraggableAnchors<*>
        val text = message.second
        step(state.scope, holder, text)
    }
}
