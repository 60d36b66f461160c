/*
 * After four seconds, clears the view model's unread flag.
 */
package app.chat

import kotlinx.coroutines.delay

internal suspend fun ConversationViewModel.HideHintJob() {
  delay(4_000)
  unread.value = false
}
