// Stand-in for the Agora RTC SDK (native engine, not served here): no audio flows; joining and
// leaving a channel report back through the handler on the main thread as the engine would, and the
// engines in one channel (any in this process) see each other join and leave.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RtcEngine {

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new LocalEngine(handler);
    }

    /** Releases the engine made by create(); a later create() makes a new one. */
    public static synchronized void destroy() {
    }

    public abstract int enableAudio();

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int uid);

    public abstract int leaveChannel();

    /** The engines in each channel, by channel name. */
    private static final Map<String, List<LocalEngine>> CHANNELS = new ConcurrentHashMap<>();

    private static final class LocalEngine extends RtcEngine {
        private final IRtcEngineEventHandler handler;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String channel;
        private int uid;
        private long joinedAt;

        LocalEngine(IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        @Override public int enableAudio() { return 0; }

        @Override public int setChannelProfile(int profile) { return 0; }

        @Override public int setClientRole(int role) { return 0; }

        @Override public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) { return 0; }

        @Override public int setEnableSpeakerphone(boolean enabled) { return 0; }

        @Override public int muteLocalAudioStream(boolean muted) { return 0; }

        @Override
        public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
            if (channelName == null || channelName.isEmpty()) return -2;
            // already in a channel: the engine refuses the join (ERR_JOIN_CHANNEL_REJECTED)
            if (channel != null) return -17;
            channel = channelName;
            this.uid = uid;
            joinedAt = SystemClock.elapsedRealtime();
            main.post(() -> { if (handler != null) handler.onJoinChannelSuccess(channelName, uid, 0); });
            List<LocalEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new CopyOnWriteArrayList<>());
            for (LocalEngine other : members) {
                other.main.post(() -> { if (other.handler != null) other.handler.onUserJoined(uid, 0); });
                main.post(() -> { if (handler != null) handler.onUserJoined(other.uid, 0); });
            }
            members.add(this);
            return 0;
        }

        @Override
        public int leaveChannel() {
            if (channel == null) return 0;
            List<LocalEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                // USER_OFFLINE_QUIT: the user left on purpose
                for (LocalEngine other : members) other.main.post(() -> { if (other.handler != null) other.handler.onUserOffline(uid, 0); });
            }
            channel = null;
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            stats.users = 1;
            main.post(() -> { if (handler != null) handler.onLeaveChannel(stats); });
            return 0;
        }
    }
}
