// Stand-in for the Agora RTC SDK (native engine, not served here): the engine's callbacks, all empty by default.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /** Call statistics handed over when the local user leaves a channel. */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public void onError(int err) {}

    public void onAudioRouteChanged(int routing) {}

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onLeaveChannel(RtcStats stats) {}
}
