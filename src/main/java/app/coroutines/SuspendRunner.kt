/*
 * Gives coroutine code one suspend entry point into AppViewModel's block.
 */
package app.coroutines

// Runs the view model's stored suspend block with the view model itself as its argument.
suspend fun AppViewModel.runSuspend() {
    block(this)
}
