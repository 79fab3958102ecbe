/*
 * Completion handler that returns the owning AudioPlayer to idle and fires that player's one-shot
 * completion callback.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer owner;

    public PlayerCompletionListener(AudioPlayer audioPlayer) {
        this.owner = audioPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = this.owner;
        MediaPlayer mediaPlayer2 = audioPlayer.mediaPlayer;
        // stop then reset leaves the player ready to take a new source.
        mediaPlayer2.stop();
        mediaPlayer2.reset();
        MediaPlayer.OnCompletionListener onCompletionListener = audioPlayer.completionListener;
        if (onCompletionListener != null) {
            // The callback gets the owner's player, not the argument, and is cleared below so it
            // fires once per registration.
            onCompletionListener.onCompletion(mediaPlayer2);
        }
        audioPlayer.currentPlayingId = null;
        audioPlayer.completionListener = null;
    }
}
