package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import social.cyberflow.zapry.R;

/** The beep (and the vibrate setting) for a scanned code; the player is made when beeping is on. */
public final class BeepManager {
    public final Activity activity;
    public MediaPlayer mediaPlayer;
    public boolean playBeep;
    public boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
        this.mediaPlayer = null;
        updatePrefs();
    }

    public synchronized void updatePrefs() {
        if (playBeep && mediaPlayer == null) {
            // the beep plays on the media stream: let the volume keys set it
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = buildMediaPlayer();
        }
    }

    private MediaPlayer buildMediaPlayer() {
        try {
            MediaPlayer player = MediaPlayer.create(activity, R.raw.beep);
            if (player != null) player.setVolume(0.1f, 0.1f);
            return player;
        } catch (RuntimeException e) {
            Logger2.w("BeepManager", "no beep: " + e);
            return null;
        }
    }

    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
