/*
 * Sets a target on an AnchoredDragState, then runs restartable with a getter for it and a callback
 * forwarding inputs.
 */
package app.actions

/**
 * Sets [target] on [state], then hands [block] to the library's
 * input-driven runner.
 */
internal suspend fun runToTarget(
    state: AnchoredDragState,
    target: Any?,
    block: suspend (AnchoredDragState, Any?) -> Unit,
) {
    state.setTarget(target)
    restartable({ state.target }) { input -> block(state, input) }
}
