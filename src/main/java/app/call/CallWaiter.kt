/*
 * Suspends on the call manager until awaitCall returns.
 */
package app.call

internal suspend fun CallManager.waitForCall() {
    awaitCall()
}
