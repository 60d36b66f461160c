/*
 * Refreshes the timer each second with the seconds until expiry, and returns at once when no
 * expiry is given.
 */
package app.chat

import androidx.compose.runtime.MutableLongState
import app.screens.secondsUntil
import kotlinx.coroutines.delay

private suspend fun ExpiryCountdown(expiresAt: String?, timer: MutableLongState) {
  while (true) {
    if (expiresAt == null) return
    timer.longValue = secondsUntil(expiresAt)
    delay(1000)
  }
}
