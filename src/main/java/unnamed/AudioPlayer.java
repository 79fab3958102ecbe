/*
 * Keeps one process-wide audio player. getInstance creates it lazily from the app's application
 * context, and it holds the audio system service, a single MediaPlayer, and the id and completion
 * listener of the current playback.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.briberex.mimolite.common.app.BaseYXApp;

public final class AudioPlayer {
    public static volatile AudioPlayer instance;
    public final Context context;
    public final AudioManager audioManager;
    public final MediaPlayer mediaPlayer;
    public String currentPlayingId;
    public MediaPlayer.OnCompletionListener completionListener;

    public AudioPlayer(BaseYXApp app) {
        this.context = app.getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.mediaPlayer = new MediaPlayer();
    }

    /**
     * Synchronized, so concurrent first calls build only one instance. The app passed on any later
     * call is ignored.
     */
    public static synchronized AudioPlayer getInstance(BaseYXApp app) {
        if (instance == null) {
            instance = new AudioPlayer(app);
        }
        return instance;
    }
}
