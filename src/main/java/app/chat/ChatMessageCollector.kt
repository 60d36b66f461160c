/*
 * Collects the realtime client's event stream and forwards each decoded chat message to the
 * conversation view model, suspending until collection ends or is cancelled.
 */
package app.chat

import app.core.AppContainer
import com.valvofen.core.rt.ChatMessageEvent
import realtime.socket.RealtimeClient
import realtime.socket.RtEvent

internal suspend fun collectChatMessages(
  client: RealtimeClient,
  viewModel: ConversationViewModel,
) {
  client.eventFlow.collect { event ->
    // Only chat message events are decoded and handed to the conversation.
    if (event.name == "chat.message") {
      client.decodeMessage(event) { message -> viewModel.onIncomingMessage(message) }
    }
  }
}

/** Decodes a chat.message event's data and hands it on; data that does not decode is dropped. */
internal suspend fun RealtimeClient.decodeMessage(event: RtEvent, onMessage: suspend (ChatMessageEvent) -> Unit) {
  val message = runCatching { AppContainer.json.decodeFromString(ChatMessageEvent.serializer(), event.data) }.getOrNull() ?: return
  onMessage(message)
}
