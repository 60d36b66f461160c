/*
 * Every second, overwrites the shared counter with the seconds left until the call's ring expiry,
 * looping until cancelled.
 */
package app.chat

import androidx.compose.runtime.MutableLongState
import app.call.CallUiState
import app.screens.secondsUntil
import kotlinx.coroutines.delay

internal suspend fun TimeTicker(viewState: CallUiState, elapsedTime: MutableLongState) {
  while (true) {
    elapsedTime.longValue = secondsUntil(viewState.ringExpiresAt)
    delay(1000)
  }
}
