/*
 * Runs one engine event against a CallManager, selected by kind: 0 marks the channel ready, 1
 * records the RTC join, and anything else starts a token renewal.
 */
package app.call;

import core.AppScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CallAction implements Function0 {

    public final int kind;
    public final CallManager call;

    public CallAction(int kind, CallManager call) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and kind 1 both end by reporting the join progress, so the first of the two events to
        // arrive starts them.
        switch (kind) {
            case 0-> {
                call.channelReady = true;
                call.reportJoinProgress();
            }
            case 1-> {
                call.rtcJoined = true;
                // Only video calls update the UI state here; for audio-only calls only rtcJoined
                // changes.
                if (((CallUiState) call.state.getValue()).video) {
                    MutableStateFlow state = call.state;
                    Object value;
                    // Re-reads the state and rebuilds the copy until state.compareAndSet accepts it, so a
                    // concurrent change is not overwritten with a stale copy.
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value,
                            ((CallUiState) value).withSpeakerOn(true)));
                }
                call.reportJoinProgress();
            }
            default -> {
                // Skipped when there is no call id yet; otherwise a TokenRenewal for that id is
                // launched on AppScope.scope.
                String callId = call.getCallId();
                if (callId != null) {
                    BuildersKt.launch(AppScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenRenewal(call, callId, null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
