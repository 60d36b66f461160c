/*
 * Handles each draft edit: text over the limit is dropped and the previous draft is kept,
 * otherwise the text becomes the draft. A typing event goes out over the realtime socket only when
 * more than 3000 ms have passed since the last one.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.core.AppContainer
import io.socket.client.Socket
import org.json.JSONObject

/** Stores the draft text up to [maxLength] chars and emits chat.typing at most once every 3 seconds. */
class TypingEmitter(
    private val maxLength: Int,
    private val chatState: ConversationViewModel,
    private val textState: MutableState<String>,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val text = obj as String
        if (text.length > maxLength) return Unit
        textState.value = text
        val now = System.currentTimeMillis()
        val chat = chatState
        // The comparison is strict, so after a send at 10000 an edit at 13000 sends nothing and
        // one at 13001 sends.
        if (now - chat.lastTypingSentAt > 3000L) {
            chat.lastTypingSentAt = now
            val realtime = AppContainer.realtimeClient()
            val payload = JSONObject().put("conversation_id", chat.conversationId)
            val socket: Socket? = realtime.socket
            socket?.emit("chat.typing", payload)
        }
        return Unit
    }
}
