/*
 * Any failure of the rejoin request is swallowed, which leaves the old credentials and token in
 * place.
 */
package app.call

import remote.withApi

// Rejoins the call to obtain fresh credentials and renews the engine token with them.
internal suspend fun CallManager.renewToken(
    callId: String,
) {
    runCatching { withApi { api -> api.rejoinCall(callId) } }
        .onSuccess { start ->
            credentials = start.agora
            // Credentials are stored before the engine call, and a null engine skips renewal
            // without undoing them.
            agoraEngine.engine?.renewToken(start.agora.token)
        }
}
