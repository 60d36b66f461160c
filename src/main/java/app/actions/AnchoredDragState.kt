/*
 * The anchored-drag state the helpers of this package use (TargetDrag, DragStepContinuation,
 * AnchorsCollector, ActionContinuation kind 0: material3's AnchoredDraggable internals), over
 * foundation's public anchored-drag API, and the restartable runner they call.
 */
package app.actions

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** An anchored drag in progress: its drag scope, its current anchors and its drag target. */
class AnchoredDragState(val scope: AnchoredDragScope, anchors: DraggableAnchors<*>) {
    private val anchorsState = mutableStateOf(anchors)
    private val targetState = mutableStateOf<Any?>(null)

    val anchors: DraggableAnchors<*> get() = anchorsState.value
    val target: Any? get() = targetState.value

    fun setTarget(value: Any?) { targetState.value = value }
}

/** kind 0: reads the drag's inputs, its anchors paired with its target. */
internal class DragInputs(private val state: AnchoredDragState, private val kind: Int) : () -> Pair<*, *> {
    override fun invoke(): Pair<*, *> = state.anchors to state.target
}

private class DragFinished : CancellationException("anchored drag finished")

/**
 * Runs [block] with the latest [inputs], restarting it whenever they change, until one run ends.
 */
internal suspend fun <I> restartable(inputs: () -> I, block: suspend (I) -> Unit) {
    try {
        coroutineScope {
            var previous: Job? = null
            snapshotFlow(inputs).collect { latest ->
                previous?.apply { cancel(DragFinished()); join() }
                previous = launch(start = CoroutineStart.UNDISPATCHED) {
                    block(latest)
                    this@coroutineScope.cancel(DragFinished())
                }
            }
        }
    } catch (_: DragFinished) {
    }
}
