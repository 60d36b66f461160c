/*
 * Wraps a single Agora RtcEngine so the call screen can join and leave a channel. join reuses the
 * engine for the same app id or rebuilds it for a new one. It then enables audio, and for video
 * calls configures the encoder and a local preview surface. Last, it sets speaker routing and
 * publish/subscribe options before joining. leave stops the preview, leaves the channel and drops
 * both view references. Engine callbacks all go to the one AgoraEventHandler built with this
 * wrapper.
 */
package app.call

import android.content.Context
import android.view.SurfaceView
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

class AgoraEngineWrapper(@JvmField val context: Context) {
    @JvmField var engine: RtcEngine? = null
    @JvmField var appId: String? = null
    @JvmField var remoteView: SurfaceView? = null
    @JvmField var localView: SurfaceView? = null
    @JvmField var callManager: CallManager? = null
    val eventHandler = AgoraEventHandler(this)

    @Throws(Exception::class)
    fun join(uid: Int, appId: String, token: String, channel: String, video: Boolean) {
        // Reuse the engine only while it was created for the same app id
        val e = engine?.takeIf { this.appId == appId } ?: run {
            // An engine made for another app id is left and destroyed, and both fields are
            // cleared, before the new engine is created.
            engine?.let { leave(); engine = null; this.appId = null; RtcEngine.destroy() }
            RtcEngine.create(RtcEngineConfig().also {
                it.mContext = context.applicationContext
                it.mAppId = appId
                it.mEventHandler = eventHandler
                it.mChannelProfile = io.agora.rtc2.Constants.CHANNEL_PROFILE_COMMUNICATION
            }).also { engine = it; this.appId = appId }
        }
        e.enableAudio()
        if (video) {
            e.enableVideo()
            e.setVideoEncoderConfiguration(VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE))
            // The existing local surface is reused; leave() nulls it, so the next video join
            // builds a fresh one.
            val v = localView ?: SurfaceView(context).also { localView = it }
            // Media overlay ordering keeps the local preview surface drawn above another
            // SurfaceView, such as the remote view.
            v.setZOrderMediaOverlay(true)
            e.setupLocalVideo(VideoCanvas(v, VideoCanvas.RENDER_MODE_HIDDEN, 0))
            e.startPreview()
        } else e.disableVideo()
        // Audio defaults to the speakerphone only for video calls; voice calls keep the default
        // route.
        e.setDefaultAudioRoutetoSpeakerphone(video)
        val opts = ChannelMediaOptions().apply {
            channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION
            clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            // The camera is published and remote video subscribed only when video is true,
            // matching the enable/disable choice above.
            publishMicrophoneTrack = true; publishCameraTrack = video
            autoSubscribeAudio = true; autoSubscribeVideo = video
        }
        e.joinChannel(token, channel, uid, opts)
    }

    fun leave() { engine?.stopPreview(); engine?.leaveChannel(); remoteView = null; localView = null }
}
