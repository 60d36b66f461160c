/*
 * Applies engine events about remote users and the connection to a CallManager's UI state. kind 0
 * handles a remote user joining, 1 a connection-state change (the state is stored in uid), and any
 * other value a remote user leaving. Every state update copies the current CallUiState and retries
 * until state.compareAndSet accepts the copy, so concurrent edits are not lost.
 */
package app.call;

import android.view.SurfaceView;

import core.AppScope;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CallTask implements Function0 {

    public final int kind;
    public final CallManager call;
    public final int uid;

    /**
     * Used for connection-state events: kind is fixed at 1, and uid holds the state code, not a
     * user id.
     */
    public CallTask(int connectionState, CallManager call) {
        this.kind = 1;
        this.uid = connectionState;
        this.call = call;
    }

    /**
     * Used for remote-user events, where uid is the remote user's id and kind picks join (0) or
     * leave (2).
     */
    public CallTask(CallManager call, int uid, int kind) {
        this.kind = kind;
        this.call = call;
        this.uid = uid;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0-> {
                // For video calls the remote view is bound before the state change is published.
                if (((CallUiState) call.state.getValue()).video) {
                    AgoraEngineWrapper engineWrapper = call.agoraEngine;
                    int remoteUid = uid;
                    SurfaceView remoteView = engineWrapper.remoteView;
                    SurfaceView surfaceView = remoteView;
                    // Creates the remote SurfaceView once, on the engine's context, and reuses it
                    // after that.
                    if (remoteView == null) {
                        surfaceView = new SurfaceView(engineWrapper.context);
                        engineWrapper.remoteView = surfaceView;
                    }
                    RtcEngine engine = engineWrapper.engine;
                    // No video binding if the engine is null, but the remote uid is still recorded
                    // below.
                    if (engine != null) {
                        // Hidden render mode fills the view with the remote video and crops what
                        // does not fit.
                        engine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid));
                    }
                }
                MutableStateFlow state = call.state;
                int remoteUid = uid;
                Object value;
                do {
                    // Stores the joined uid as remoteUid in the state.
                    value = state.getValue();
                } while (!state.compareAndSet(value,
                        ((CallUiState) value).withRemoteUid(remoteUid)));
                // Reads the state again, so this branch follows the video flag as it is now, not
                // as it was at the top.
                if (!((CallUiState) call.state.getValue()).video) {
                    // Audio-only calls count as ready once the remote user joins, since no first
                    // video frame will come.
                    call.channelReady = true;
                    call.reportJoinProgress();
                } else {
                    // For video, CallRecheckTask for this uid is launched on AppScope.scope;
                    // readiness then comes from CallAction kind 0.
                    BuildersKt.launch(AppScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallRecheckTask(call, remoteUid, null));
                }
            }
            case 1-> {
                // Only state codes 3, 4 and 5 change anything; every other code is ignored.
                switch (uid) {
                    case 3-> {
                        MutableStateFlow state = call.state;
                        Object value;
                        do {
                            value = state.getValue();
                        } while (!state.compareAndSet(value,
                                ((CallUiState) value).withSelfReconnecting(false)));
                    }
                    case 4 -> {
                        MutableStateFlow state = call.state;
                        Object value;
                        do {
                            value = state.getValue();
                        } while (!state.compareAndSet(value,
                                ((CallUiState) value).withSelfReconnecting(true)));
                    }
                    case 5 -> {
                        MutableStateFlow state = call.state;
                        Object value, copy;
                        do {
                            value = state.getValue();
                            copy = ((CallUiState) value).withSelfReconnecting(true);
                        } while (!state.compareAndSet(value, copy));
                        // Code 5 also launches a CallRejoinTask on AppScope.scope, after the
                        // state update.
                        BuildersKt.launch(AppScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallRejoinTask(call, null));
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
                    MutableStateFlow state = call.state;
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value,
                            ((CallUiState) value).withRemoteUid(null)));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
