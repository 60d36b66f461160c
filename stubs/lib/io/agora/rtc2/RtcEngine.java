/*
 * Stand-in for io.agora.rtc2.RtcEngine (Agora RTC SDK, not served here): a media device without
 * media. joinChannel and leaveChannel report to the engine's handler what the SDK reports (the
 * connection state, the join, the network quality), on a callback thread of its own as the SDK
 * does. peerJoined/peerLeft are the stand-in's hook for the other side of the call (the simulated
 * caller): a peer in the channel is reported as a user joining (and, in a video call, its first
 * frame a moment later), now or on the next join. connectionLost/tokenWillExpire play the network
 * dropping the channel (reconnecting, then failed) and the channel's token nearing its expiry. The
 * engine keeps what the app set (speakerphone, local video, token) for the tests to read.
 */
package io.agora.rtc2;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {
    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-callbacks");
        t.setDaemon(true);
        return t;
    });
    private static RtcEngine current;
    /** Peers in the channel as the other side says (the hook below), kept across joins. */
    private static final Set<Integer> PEERS = new LinkedHashSet<>();

    private final IRtcEngineEventHandler handler;
    private String channel;
    private boolean video;
    private boolean speakerphone;
    private boolean localVideo = true;
    private boolean audioMuted;
    private String token;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        current = new RtcEngine(config.mEventHandler);
        return current;
    }

    public static synchronized void destroy() {
        current = null;
    }

    /** Stand-in hook: the other side joined the channel with this uid. */
    public static synchronized void peerJoined(int uid) {
        PEERS.add(uid);
        if (current != null && current.channel != null) current.reportPeer(uid);
    }

    /** The engine in use, for the tests to read what the app set on it. */
    public static synchronized RtcEngine current() {
        return current;
    }

    /** Stand-in hook: the network drops the joined channel: the SDK reconnects, then gives up. */
    public static synchronized void connectionLost() {
        RtcEngine engine = current;
        if (engine == null || engine.channel == null) return;
        engine.report(() -> {
            engine.handler.onConnectionStateChanged(Constants.CONNECTION_STATE_RECONNECTING, Constants.CONNECTION_CHANGED_INTERRUPTED);
            engine.handler.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED, Constants.CONNECTION_CHANGED_JOIN_FAILED);
        });
    }

    /** Stand-in hook: the joined channel's token expires soon. */
    public static synchronized void tokenWillExpire() {
        RtcEngine engine = current;
        if (engine == null || engine.channel == null) return;
        String token = engine.token;
        engine.report(() -> engine.handler.onTokenPrivilegeWillExpire(token));
    }

    /** Stand-in hook: the other side left the channel. */
    public static synchronized void peerLeft(int uid) {
        PEERS.remove(uid);
        RtcEngine engine = current;
        if (engine != null && engine.channel != null) engine.report(() -> engine.handler.onUserOffline(uid, 0));
    }

    public int enableAudio() {
        return 0;
    }

    public int enableVideo() {
        video = true;
        return 0;
    }

    public int disableVideo() {
        video = false;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideo = enabled;
        return 0;
    }

    /** Stand-in: whether the camera captures and publishes (enableLocalVideo). */
    public boolean isLocalVideoEnabled() {
        return localVideo;
    }

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }

    /** Stand-in: whether the microphone is muted (muteLocalAudioStream). */
    public boolean isLocalAudioMuted() {
        return audioMuted;
    }

    public int renewToken(String token) {
        this.token = token;
        return 0;
    }

    /** Stand-in: the token of the channel joined, or the one renewToken gave last. */
    public String token() {
        return token;
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        synchronized (RtcEngine.class) {
            channel = channelId;
            this.token = token;
            report(() -> {
                handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
                handler.onJoinChannelSuccess(channelId, uid, 0);
                handler.onNetworkQuality(0, 1, 1);
            });
            for (int peer : PEERS) reportPeer(peer);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) return 0;
            channel = null;
            report(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        }
        return 0;
    }

    private void reportPeer(int uid) {
        boolean withVideo = video;
        report(() -> handler.onUserJoined(uid, 0));
        // The first frame is decoded a moment after the user is seen.
        if (withVideo) report(() -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            handler.onFirstRemoteVideoFrame(uid, 640, 360, 0);
        });
    }

    private void report(Runnable callback) {
        if (handler != null) CALLBACKS.execute(callback);
    }
}
