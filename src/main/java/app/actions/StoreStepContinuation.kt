/*
 * Adapts a three-argument step to take a single Pair. It casts the Pair's first element to
 * RouteStateHolder and passes app.store as the step's first argument.
 */
package app.actions

internal class StoreStepContinuation(
    private val step: suspend (AppStore, RouteStateHolder, Any?) -> Unit,
    private val app: AppState,
) : suspend (Pair<*, *>) -> Unit {
    override suspend operator fun invoke(message: Pair<*, *>) {
        val holder = message.first as RouteStateHolder
        val text = message.second
        step(app.store, holder, text)
    }
}
