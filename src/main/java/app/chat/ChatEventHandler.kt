/*
 * Collects realtime chat events into a ConversationViewModel. kind is fixed when the class is
 * built, and it decides which event type every value is cast to and how that event updates the
 * view model. New messages, typing signals and read receipts apply only to the open conversation,
 * and presence applies only to its peer. Acks and blocks go to helper functions by client message
 * id, with no conversation check. An instance must collect a flow of its own event type, or the
 * cast throws.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.Message
import com.valvofen.core.rt.ChatAck
import com.valvofen.core.rt.ChatBlocked
import com.valvofen.core.rt.ChatMessageEvent
import com.valvofen.core.rt.ChatReceipt
import com.valvofen.core.rt.ChatRefund
import com.valvofen.core.rt.ChatTyping
import com.valvofen.core.rt.PresenceUpdate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Realtime folds feeding [ConversationViewModel]. */
internal class ChatEventHandler(
    private val viewModel: ConversationViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
        val msg = value as ChatMessageEvent
        // Messages for any other conversation are dropped.
        if (msg.conversationId == viewModel.conversationId) viewModel.addMessage(msg.message)
    }
            1 -> {
                val ack = value as ChatAck
                viewModel.applyIncomingMessage(ack.clientMessageId, ack.message)
                // The wallet is replaced only when the ack carries one. The ?: Unit just gives the
                // let expression a result.
                ack.wallet?.let { viewModel.wallet.value = it } ?: Unit
            }
            2 -> {
                val block = value as ChatBlocked
                viewModel.markBlocked(block.clientMessageId, block.reason)
            }
            3 -> {
                if ((value as ChatTyping).conversationId == viewModel.conversationId) {
                    viewModel.peerTyping.value = true
                    // The previous job is cancelled before the new one is stored, so typingHintJob
                    // tracks at most one job.
                    viewModel.typingHintJob?.cancel(null)
                    viewModel.typingHintJob = viewModel.viewModelScope.launch { viewModel.hideTypingHint() }
                }
            }
            4 -> {
                val receipt = value as ChatReceipt
                if (receipt.conversationId == viewModel.conversationId) {
                    // A missing seq becomes 0, so the matching rule then covers only messages with
                    // seq 0 or below.
                    val readSeq = receipt.readSeq ?: 0L
                    val deliveredSeq = receipt.deliveredSeq ?: 0L
                    // The list is replaced with a new one, not changed in place. Only the user's
                    // own messages move forward, READ takes priority, and DELIVERED applies only
                    // to SENT. With readSeq 5 and deliveredSeq 8, own SENT seq 4 becomes READ and
                    // SENT seq 7 becomes DELIVERED, while seq 7 already READ and seq 9 stay as
                    // they are.
                    viewModel.setMessages(viewModel.getMessages().map { item ->
                        val msg = item.message;
                        if (msg == null) {
                            item
                        } else if (!item.mine) {
                            item
                        } else if (msg.seq <= readSeq && msg.status != "READ") {
                            item.copy(message = Message.withStatus(msg,"READ"))
                        } else if (msg.seq <= deliveredSeq && msg.status == "SENT") {
                            item.copy(message = Message.withStatus(msg,"DELIVERED"))
                        } else {
                            item
                        }
                    })
                }
            }
            6 -> {
                // A chat refund of this conversation brings the wallet it left.
                val refund = value as ChatRefund
                if (refund.conversationId == viewModel.conversationId) viewModel.wallet.value = refund.wallet
            }
            else -> {
                val presence = value as PresenceUpdate
        // Presence for anyone but the current conversation's peer is ignored.
        if (presence.userId == (viewModel.conversation.value as? Conversation)?.peer?.id) {
            viewModel.peerPresence.value = presence.status
        }
    }
        }
    }
}
