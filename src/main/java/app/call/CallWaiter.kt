/*
 * Suspends on the call manager until rejoin returns.
 */
package app.call

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun CallManager.waitForCall() {
    rejoin()
}

/** waitForCall as a coroutine body that Java launches (CallTask); the continuation argument is not used. */
class CallWaiter(private val manager: CallManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.waitForCall()
}
