/*
 * Suspends on the call manager until rejoin returns.
 */
package app.call

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun CallManager.rejoinAfterFailure() {
    rejoin()
}

/** rejoinAfterFailure as a coroutine body that Java launches (CallTask); the continuation argument is not used. */
class CallRejoinTask(private val manager: CallManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.rejoinAfterFailure()
}
