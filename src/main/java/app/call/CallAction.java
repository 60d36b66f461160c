/*
 * Runs one engine event against a CallManager, selected by kind: 0 marks the channel ready, 1
 * records the RTC join, and anything else starts a token renewal.
 */
package app.call;

import core.AppScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallAction implements Function0 {

    public final int kind;
    public final CallManager call;

    public CallAction(int kind, CallManager call) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and kind 1 both end by starting heartbeats, so the first of the two events to
        // arrive starts them.
        switch (kind) {
            case 0-> {
                call.channelReady = true;
                call.startHeartbeats();
            }
            case 1-> {
                call.rtcJoined = true;
                // Only video calls update the UI state here; for audio-only calls only rtcJoined
                // changes.
                if (((CallUiState) call.state.getValue()).video) {
                    L5.L_2 state = call.state;
                    Object value;
                    // Re-reads the state and rebuilds the copy until state.i accepts it, so a
                    // concurrent change is not overwritten with a stale copy.
                    do {
                        value = state.getValue();
                    } while (!state.i(value,
                            CallUiState.copy$default((CallUiState) value, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, true, false, null, null, false, null, null, null, false, 33488895)));
                }
                call.startHeartbeats();
            }
            default -> {
                // Skipped when there is no call id yet; otherwise a TokenRenewal for that id is
                // passed to I5.z_2.p on AppScope.scope.
                String callId = call.getCallId();
                if (callId != null) {
                    I5.z_2.p(AppScope.scope, null, new TokenRenewal(call, callId, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
