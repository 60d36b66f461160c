/*
 * Sets a target on a TargetState, then calls a with a getter for it and a callback forwarding
 * inputs.
 */
package app.actions

import app.actions.restartable

/**
 * Sets [target] on [state], then hands [block] to the library's
 * input-driven runner.
 */
internal suspend fun runToTarget(
    state: TargetState,
    target: Any?,
    block: suspend (TargetState, Any?) -> Unit,
) {
    state.setTarget(target)
    restartable({ state.target }) { input -> block(state, input) }
}
