/*
 * Turns realtime events into changes to the controller's CallUiState, with kind choosing which
 * event type each value is cast to. Every kind except 1 drops events whose callId is not the
 * current call. Kind 1 replaces the whole state for an incoming call unless a different call is
 * already active. Other changes go through state.update, so each edit applies atomically to the
 * latest state.
 */
package app.call

import com.valvofen.core.rt.CallBalance
import com.valvofen.core.rt.CallEarning
import com.valvofen.core.rt.CallIncoming
import com.valvofen.core.rt.CallLowBalance
import com.valvofen.core.rt.CallStateEvent
import com.valvofen.core.rt.PeerReconnected
import com.valvofen.core.rt.PeerReconnecting
import app.core.AppContainer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

class CallEventListener(
    private val kind: Int,
    private val controller: CallManager
) : FlowCollector<Any?> {

    /**
     * The cast depends only on kind, so pairing a kind with the wrong event type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as CallStateEvent
                val state = controller.state
                
                // Events for any other call are dropped before any field is touched.
                if (event.callId != controller.callId) return
                
                // A call payload is stored first, so the phase handling below reads the latest
                // call.
                event.call?.let { updatedCall -> 
                    state.update { it.copy(call = updatedCall) }
                }
                
                when (event.state) {
                    "ACCEPTED", "CONNECTING" -> {
                        controller.ringer.start()
                        // The ringback tone starts on every such event, but only an OUTGOING phase moves
                        // to CONNECTING. Any other phase is kept.
                        state.update { if (it.phase == CallPhase.OUTGOING) it.copy(phase = CallPhase.CONNECTING) else it }
                        controller.onConnecting()
                    }
                    "ACTIVE" -> controller.markCallActive(event.call ?: state.value.call)
                    "ENDED", "DECLINED", "CANCELLED", "MISSED", "SETTLED", "FAILED" -> {
                        // Every terminal state ends the call, passing null when the event carries
                        // no call object.
                        controller.endCall(event.call)
                    }
                    else -> {}
                }
                // The server's snapshot of the call is read again 1.5 s after each state change.
                AppContainer.appScope.launch { refreshCallStateAction(controller, event.callId) }
            }
            1 -> {
                val incoming = value as CallIncoming
                val call = incoming.call
                // The event is ignored only while a different call is in progress. A repeat for
                // the current call rebuilds the state.
                if (controller.isInCall && controller.callId != call.id) return
                val state = controller.state
                // Assigning value replaces the whole state, so unlisted fields take their
                // CallUiState defaults. For example, an amount shown as 10 gives "You earn 10/min", and
                // bookingId is the call's own.
                state.value = CallUiState(
                    phase = CallPhase.INCOMING,
                    callId = call.id,
                    call = call,
                    video = call.type == "VIDEO",
                    peerName = incoming.caller.displayName,
                    peerAvatar = incoming.caller.avatarUrl,
                    rateLabel = "You earn ${incoming.earningPerMin.display}/min",
                    cameraOn = call.type == "VIDEO",
                    bookingId = call.bookingId,
                    ringExpiresAt = incoming.expiresAt,
                )
                controller.ringer.showIncoming()
            }
            2 -> {
                val balance = value as CallBalance
                if (balance.callId != controller.callId) return
                controller.state.update { it.copy(coinsSpent = balance.coinsSpent, coinsLeft = balance.coinsLeft, secondsLeft = balance.secondsLeft) }
            }
            3 -> {
                val earning = value as CallEarning
                if (earning.callId != controller.callId) return
                controller.state.update { it.copy(earned = earning.earning) }
            }
            4 -> {
                val low = value as CallLowBalance
                if (low.callId != controller.callId) return
                controller.state.update { it.copy(lowBalanceSeconds = low.secondsLeft) }
            }
            5 -> {
                val reconnecting = value as PeerReconnecting
                // Only non-host reconnects set the quality. A missing quality becomes an empty
                // string rather than null.
                if (reconnecting.callId == controller.callId && reconnecting.role != "host") {
                    val quality = reconnecting.quality ?: ""
                    controller.state.update { it.copy(networkQuality = quality) }
                }
            }
            else -> {
                // Any kind other than 0 to 5 is treated as a reconnected event, which clears the
                // quality set by kind 5.
                val reconnected = value as PeerReconnected
                if (reconnected.callId == controller.callId) {
                    controller.state.update { it.copy(networkQuality = null) }
                }
            }
        }
    }
}
