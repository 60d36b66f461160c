/*
 * Passes an identifier to the repository's incoming-call handler and ignores any failure.
 */
package app.navigation

import app.core.AppContainer

suspend fun lookUpIncomingCall(callId: String) {
    runCatching { AppContainer.repository.handleIncomingCall(callId) }
}
