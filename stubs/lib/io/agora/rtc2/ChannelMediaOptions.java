// Stand-in for io.agora.rtc2.ChannelMediaOptions (Agora RTC SDK, not served here): the join options the app sets.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}
