/*
 * Bundles a target, an argument and a kind into one no-argument callback. Kinds 1, 2, 3, 5, 6 and
 * everything else cast target to a function and call it with arg or arg's id. Kind 0 retries a
 * chat message on a ConversationViewModel.
 */
package app.chat

import com.valvofen.core.api.Conversation
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.Sticker
import com.valvofen.core.api.Ticket

import java.util.UUID

/** Click action picked by [kind]. */
class ItemAction(val target: Any?, val kind: Int, val arg: Any?) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as ConversationViewModel
                val message = arg as ChatItem
                // The old entry is dropped by key before resending, and the copy gets a new key,
                // so the failed entry does not stay beside the retry.
                viewModel.setMessages(viewModel.getMessages().filter { it.key != message.key })
                // Resend the message under a fresh key.
                viewModel.sendMessage(
                    message.copy(
                        key = UUID.randomUUID().toString(),
                        pending = true,
                        failed = false
                    )
                )
            }
            1 -> (target as (Sticker) -> Unit)(arg as Sticker)
            2 -> (target as (String) -> Unit)(arg as String)
            3 -> (target as (Any?) -> Unit)((arg as Ticket).id)
            5 -> (target as (Any?) -> Unit)((arg as Conversation).id)
            6 -> (target as (EarningItem) -> Unit)(arg as EarningItem)
            else -> (target as (Any?) -> Unit)((arg as HostReel).id)
        }
    }
}
