// Stand-in for io.agora.rtc2.IRtcEngineEventHandler (Agora RTC SDK, not served here): the callbacks the app overrides.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onError(int err) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
