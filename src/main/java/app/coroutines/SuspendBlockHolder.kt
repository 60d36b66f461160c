// The holder of a stored suspend block that SuspendRunner's runSuspend runs with the holder itself.
package app.coroutines

class SuspendBlockHolder(val block: suspend (SuspendBlockHolder) -> Unit)
