package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.briberex.mimolite.common.app.BaseYXApp;

public final class AudioPlayer {
    /**
     * Volatile so an instance assigned on one thread is seen fully by others.
     */
    public static volatile AudioPlayer instance;
    public final Context appContext;
    public final AudioManager audioManager;
    public final MediaPlayer mediaPlayer;
    public String pendingSource;
    public MediaPlayer.OnCompletionListener completionListener;

    public AudioPlayer(BaseYXApp app) {
        // Keeps the application context rather than the app object; each instance creates its own
        // MediaPlayer.
        this.appContext = app.getApplicationContext();
        this.audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        this.mediaPlayer = new MediaPlayer();
    }
}
