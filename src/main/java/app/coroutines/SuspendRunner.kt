/*
 * Gives coroutine code one suspend entry point into SuspendBlockHolder's block.
 */
package app.coroutines

// Runs the holder's stored suspend block with the holder itself as its argument.
suspend fun SuspendBlockHolder.runSuspend() {
    block(this)
}
