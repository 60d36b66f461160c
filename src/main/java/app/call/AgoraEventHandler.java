/*
 * Relays Agora engine callbacks into the call's CallManager. Every handler reads owner.callManager
 * and drops the event when it is null; otherwise it wraps the event in a CallTask, CallAction or
 * NetworkQualityEvent and hands it to CallManager.launchInScope, so state changes run there rather
 * than on the engine's callback thread. CallAction codes are 0 for the first remote frame, 1 for
 * joining and 2 for an expiring token. CallTask kinds are 0 for a user joining, 1 for a
 * connection-state change and 2 for a user leaving.
 */
package app.call;

import android.util.Log;

import events.NetworkQualityEvent;
import io.agora.rtc2.IRtcEngineEventHandler;

public final class AgoraEventHandler extends IRtcEngineEventHandler {
    public final AgoraEngineWrapper owner;

    public AgoraEventHandler(AgoraEngineWrapper engineWrapper) {
        super();
        this.owner = engineWrapper;
    }

    @Override
    public final void onConnectionStateChanged(int state, int reason) {
        CallManager callManager = this.owner.callManager;
        if (callManager != null) {
            // The two-int constructor sets kind 1 and carries the connection state in the uid
            // field; reason is not passed on.
            CallManager.launchInScope(new CallTask(state, callManager));
        }
    }

    @Override
    public final void onError(int err) {
        // Only logged; engine errors do not change call state here.
        Log.w("AgoraEngine", "agora error " + err);
    }

    @Override
    public final void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        CallManager callManager = this.owner.callManager;
        if (callManager != null) {
            CallManager.launchInScope(new CallAction(0, callManager));
        }
    }

    @Override
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        CallManager callManager = this.owner.callManager;
        if (callManager != null) {
            CallManager.launchInScope(new CallAction(1, callManager));
        }
    }

    @Override
    public final void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // Only reports uid 0, so quality updates about remote users are ignored.
        if (uid == 0) {
            CallManager callManager = this.owner.callManager;
            if (callManager != null) {
                // A higher number is a worse reading, so the worse of send and receive decides the
                // label.
                int worst = Math.max(txQuality, rxQuality);
                // For example tx 2 and rx 3 give 3, which maps to poor; 4 or 5 map to bad, 6 to
                // down, and 0 or 2 fall through to good.
                String level = worst == 1 ? "excellent"
                                            : worst == 3 ? "poor"
                                                          : (worst == 4 || worst == 5) ? "bad"
                                                                                        : worst == 6 ? "down"
                                                                                                      : "good";
                CallManager.launchInScope(new NetworkQualityEvent(callManager, 2, level));
            }
        }
    }

    @Override
    public final void onTokenPrivilegeWillExpire(String token) {
        CallManager callManager = this.owner.callManager;
        if (callManager != null) {
            CallManager.launchInScope(new CallAction(2, callManager));
        }
    }

    @Override
    public final void onUserJoined(int uid, int elapsed) {
        CallManager callManager = this.owner.callManager;
        if (callManager != null) {
            // The uid of the user who joined is stored so CallTask can bind their video and record
            // them as the remote party.
            CallManager.launchInScope(new CallTask(callManager, uid, 0));
        }
    }

    @Override
    public final void onUserOffline(int uid, int reason) {
        CallManager callManager = this.owner.callManager;
        if (callManager != null) {
            // CallTask kind 2 clears the remote party only if this uid is the one recorded in the
            // state.
            CallManager.launchInScope(new CallTask(callManager, uid, 2));
        }
    }
}
