// Decodes each realtime event's data into the event class picked by kind and hands the result to onEvent.
package app.call

import app.core.AppContainer
import com.valvofen.core.rt.CallBalance
import com.valvofen.core.rt.CallEarning
import com.valvofen.core.rt.CallIncoming
import com.valvofen.core.rt.CallLowBalance
import com.valvofen.core.rt.CallStateEvent
import com.valvofen.core.rt.ChatAck
import com.valvofen.core.rt.ChatBlocked
import com.valvofen.core.rt.ChatReceipt
import com.valvofen.core.rt.ChatRefund
import com.valvofen.core.rt.ChatTyping
import com.valvofen.core.rt.EarningsUpdated
import com.valvofen.core.rt.HostStatusEvent
import com.valvofen.core.rt.PeerReconnected
import com.valvofen.core.rt.PeerReconnecting
import com.valvofen.core.rt.PresenceUpdate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import realtime.socket.RealtimeClient
import realtime.socket.RtEvent

/**
 * kind: 0 call.state, 1 call.incoming, 2 call.balance, 3 call.earning, 4 call.low_balance,
 * 5 call.peer_reconnecting, 6 call.peer_reconnected, 8 chat.ack, 9 chat.blocked, 10 chat.typing,
 * 11 chat.receipt, 12 presence.update, 13 chat.refund, 15 earnings.updated, 16 host.status; any other kind hands
 * on the event undecoded. The data is decoded with the app's Json, the one [client] was made with.
 */
class RealtimeEventDecoder(
    private val onEvent: FlowCollector<Any?>,
    val client: RealtimeClient,
    private val kind: Int,
) : FlowCollector<RtEvent> {

    override suspend fun emit(value: RtEvent) = execute(value)

    suspend fun execute(event: RtEvent?) {
        val e = event ?: return
        val serializer: KSerializer<*>? = when (kind) {
            0 -> CallStateEvent.serializer()
            1 -> CallIncoming.serializer()
            2 -> CallBalance.serializer()
            3 -> CallEarning.serializer()
            4 -> CallLowBalance.serializer()
            5 -> PeerReconnecting.serializer()
            6 -> PeerReconnected.serializer()
            8 -> ChatAck.serializer()
            9 -> ChatBlocked.serializer()
            10 -> ChatTyping.serializer()
            11 -> ChatReceipt.serializer()
            12 -> PresenceUpdate.serializer()
            13 -> ChatRefund.serializer()
            15 -> EarningsUpdated.serializer()
            16 -> HostStatusEvent.serializer()
            else -> null
        }
        // An event whose data does not decode is dropped, so one bad event does not end the collection.
        val decoded = if (serializer == null) e else runCatching { AppContainer.json.decodeFromString(serializer, e.data) }.getOrElse { return }
        onEvent.emit(decoded)
    }
}
