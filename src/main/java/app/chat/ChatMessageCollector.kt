/*
 * Collects the realtime client's event stream and forwards each decoded chat message to the
 * conversation view model, suspending until collection ends or is cancelled.
 */
package app.chat

import realtime.socket.RealtimeClient

internal suspend fun ChatMessageCollector(
  client: RealtimeClient,
  viewModel: ConversationViewModel,
) {
  client.eventFlow.collect { event ->
    // Only chat message events are decoded and handed to the conversation.
    if (event.type == "chat.message") {
      client.decodeMessage(event) { message -> viewModel.onIncomingMessage(message) }
    }
  }
}
