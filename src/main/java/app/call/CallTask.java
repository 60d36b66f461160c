/*
 * Applies engine events about remote users and the connection to a CallManager's UI state. kind 0
 * handles a remote user joining, 1 a connection-state change (the state is stored in uid), and any
 * other value a remote user leaving. Every state update copies the current CallUiState and retries
 * until state.i accepts the copy, so concurrent edits are not lost.
 */
package app.call;

import android.view.SurfaceView;

import core.AppScope;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallTask implements Function0 {

    public final int kind;
    public final CallManager call;
    public final int uid;

    /**
     * Used for connection-state events: kind is fixed at 1, and uid holds the state code, not a
     * user id.
     */
    public CallTask(int connectionState, CallManager vm) {
        this.kind = 1;
        this.uid = connectionState;
        this.call = vm;
    }

    /**
     * Used for remote-user events, where uid is the remote user's id and kind picks join (0) or
     * leave (2).
     */
    public CallTask(CallManager vm, int uid, int kind) {
        this.kind = kind;
        this.call = vm;
        this.uid = uid;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0-> {
                // For video calls the remote view is bound before the state change is published.
                if (((CallUiState) call.state.getValue()).video) {
                    CallRtcManager callRtcManager = call.agoraEngine;
                    int remoteUid = uid;
                    SurfaceView remoteView = callRtcManager.remoteView;
                    SurfaceView surfaceView = remoteView;
                    // Creates the remote SurfaceView once, on the engine's context, and reuses it
                    // after that.
                    if (remoteView == null) {
                        surfaceView = new SurfaceView(callRtcManager.context);
                        callRtcManager.remoteView = surfaceView;
                    }
                    RtcEngine engine = callRtcManager.engine;
                    // No video binding if the engine is null, but the remote uid is still recorded
                    // below.
                    if (engine != null) {
                        // Hidden render mode fills the view with the remote video and crops what
                        // does not fit.
                        engine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid));
                    }
                }
                L5.L_2 state = call.state;
                int remoteUid = uid;
                Object value;
                do {
                    // Stores the joined uid as remoteUid in the state.
                    value = state.getValue();
                } while (!state.i(value,
                        CallUiState.copy$default((CallUiState) value, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, remoteUid, null, false, null, null, null, false, 33292287)));
                // Reads the state again, so this branch follows the video flag as it is now, not
                // as it was at the top.
                if (!((CallUiState) call.state.getValue()).video) {
                    // Audio-only calls count as ready once the remote user joins, since no first
                    // video frame will come.
                    call.channelReady = true;
                    call.startHeartbeats();
                } else {
                    // For video, CallRecheckTask for this uid goes to I5.z_2.p on AppScope.scope;
                    // readiness then comes from CallAction kind 0.
                    I5.z_2.p(AppScope.scope, null, new CallRecheckTask(call, remoteUid, null), 3);
                }
            }
            case 1-> {
                // Only state codes 3, 4 and 5 change anything; every other code is ignored.
                switch (uid) {
                    case 3-> {
                        L5.L_2 state = call.state;
                        Object value;
                        do {
                            value = state.getValue();
                        } while (!state.i(value,
                                CallUiState.copy$default((CallUiState) value, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, null, null, false, null, null, null, false, 32505855)));
                    }
                    case 4 -> {
                        L5.L_2 state = call.state;
                        Object value;
                        do {
                            value = state.getValue();
                        } while (!state.i(value,
                                CallUiState.copy$default((CallUiState) value, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, null, null, true, null, null, null, false, 32505855)));
                    }
                    case 5 -> {
                        L5.L_2 state = call.state;
                        Object value, copy;
                        do {
                            value = state.getValue();
                            copy = CallUiState.copy$default((CallUiState) value, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, null, null, true, null, null, null, false, 32505855);
                        } while (!state.i(value, copy));
                        // Code 5 also passes a CallWaiter to I5.z_2.p on AppScope.scope, after the
                        // state update.
                        I5.z_2.p(AppScope.scope, null, new CallWaiter(call, null), 3);
                    }
                    default -> {
                    }
                }
            }
            default -> {
                // The remote party is cleared only when the user who left is the recorded one:
                // with remoteUid 42, uid 42 clears it, while uid 7 leaves the state as it is.
                Integer remoteUid = ((CallUiState) call.state.getValue()).remoteUid;
                if (remoteUid != null && remoteUid == uid) {
                    L5.L_2 state = call.state;
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.i(value,
                            CallUiState.copy$default((CallUiState) value, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, null, null, false, null, null, null, false, 33292287)));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
