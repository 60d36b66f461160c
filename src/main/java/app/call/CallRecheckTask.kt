/*
 * Reads the shared channelReady flag and state on the call manager after a delay, and only then
 * may it set ready.
 */
package app.call

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// After 4 seconds, marks the channel ready and reports the join progress if the
// remote uid still matches and the channel was not marked ready meanwhile.
internal suspend fun CallManager.recheckCall(uid: Int) {
    delay(4_000)
    // Checking channelReady first keeps the reports from starting again when another path already
    // marked the channel ready.
    if (channelReady) return
    val remote = state.value.remoteUid
    // A null remote uid, or one that differs from uid, leaves the channel unready.
    if (remote != null && remote == uid) {
        channelReady = true
        reportJoinProgress()
    }
}

/** recheckCall as a coroutine body that Java launches (CallTask); the continuation argument is not used. */
class CallRecheckTask(private val manager: CallManager, private val uid: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.recheckCall(uid)
}
