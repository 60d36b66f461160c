/*
 * Any failure of the rejoin request is swallowed, which leaves the old credentials and token in
 * place.
 */
package app.call

import app.network.apiCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Rejoins the call to obtain fresh credentials and renews the engine token with them.
internal suspend fun CallManager.renewToken(
    callId: String,
) {
    runCatching { apiCall { api -> api.rejoinCall(callId) } }
        .onSuccess { start ->
            credentials = start.agora
            // Credentials are stored before the engine call, and a null engine skips renewal
            // without undoing them.
            agoraEngine.engine?.renewToken(start.agora.token)
        }
}

/** renewToken as a coroutine body that Java launches (CallAction); the continuation argument is not used. */
class TokenRenewal(private val manager: CallManager, private val callId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.renewToken(callId)
}
