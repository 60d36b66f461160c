// A suspend function of one argument that Java continuations (HostRouteContinuation, ReelRouteContinuation) re-enter.
package app.data

interface SuspendFunctionR {
    /** Runs with [value]; Java calls it as invoke(value, continuation). */
    suspend fun invoke(value: Any?): Any?
}
