/*
 * After four seconds, clears the view model's typing hint flag (peerTyping).
 */
package app.chat

import kotlinx.coroutines.delay

internal suspend fun ConversationViewModel.hideTypingHint() {
  delay(4_000)
  peerTyping.value = false
}
