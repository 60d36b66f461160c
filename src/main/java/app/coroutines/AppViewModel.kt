// The holder of a stored suspend block that SuspendRunner's runSuspend runs with the holder itself.
package app.coroutines

class AppViewModel(val block: suspend (AppViewModel) -> Unit)
