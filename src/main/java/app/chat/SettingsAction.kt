/*
 * Bundles a target, an argument and a kind into one no-argument callback. Kinds 1, 2, 3, 5, 6 and
 * everything else cast target to a function and call it with arg or arg's id. Kind 0 retries a
 * chat message on a ChatController, and kind 4 drives a read loop over reader.
 */
package app.chat

import com.valvofen.core.api.Conversation
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.Sticker
import com.valvofen.core.api.Ticket

import java.io.IOException
import java.util.UUID

/** Click action picked by [kind]; kind 4 instead runs the HTTP/2 frame reading loop. */
class SettingsAction(val target: Any?, val kind: Int, val arg: Any?) : () -> Unit {

    /**
     * Stores reader as target and connection as arg, fixing kind to 4.
     */
    constructor(connection: g6.n_2, reader: g6.r_2) : this(reader, 4, connection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val controller = target as ChatController
                val message = arg as OutgoingMessage
                // The old entry is dropped by key before resending, and the copy gets a new key,
                // so the failed entry does not stay beside the retry.
                controller.messages = controller.messages.filter { it.key != message.key }
                // Resend the message under a fresh key.
                controller.send(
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
            4 -> {
                val connection = arg as g6.n_2
                val reader = target as g6.r_2
                try {
                    // The first call, with true, must return true. The loop then keeps calling
                    // with false until it returns false.
                    if (!reader.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (reader.a(false, this)) {
                    }
                } catch (e: IOException) {
                    // An IOException is reported with 2, 2 and the exception and then swallowed;
                    // any other throwable reports 3, 3 and is rethrown.
                    connection.a(2, 2, e)
                    a6.b_2.d(reader)
                    return
                } catch (e: Throwable) {
                    connection.a(3, 3, null)
                    a6.b_2.d(reader)
                    throw e
                }
                // Normal completion reports 1, 9; like both failure paths, it ends with
                // a6.b_2.d(reader).
                connection.a(1, 9, null)
                a6.b_2.d(reader)
            }
            5 -> (target as (Any?) -> Unit)((arg as Conversation).id)
            6 -> (target as (EarningItem) -> Unit)(arg as EarningItem)
            else -> (target as (Any?) -> Unit)((arg as HostReel).id)
        }
    }
}
