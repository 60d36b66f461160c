/*
 * The background half of signing this device out: the realtime connection of the ending session
 * is closed, so no more events arrive for it (AppContainer.reset() removes the tokens).
 */
package app.chat

import android.content.Context
import app.core.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResetTask(
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppContainer.realtimeClient().socket?.disconnect()
    }
}
