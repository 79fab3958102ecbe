/*
 * Multiplexes lifecycle Observer callbacks by kind. Kinds 0 and 1 forward each emitted value to a
 * ValueFunction target. Every other kind treats target as a chat video view and the value as a
 * player state. Each state change is logged under the view's tag, and only the prepared state can
 * start playback.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.briberex.mimolite.message.ui.chat.layout.ChatItemVideoView;

public final class MultiObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * target must match the type its kind expects, or onChanged throws ClassCastException.
     */
    public MultiObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ValueFunction function = (ValueFunction) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            }
            case 1: {
                ValueFunction function = (ValueFunction) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            }
            default:
                ChatItemVideoView chatItemVideoView = (ChatItemVideoView) target;
                // Values of any other type fail this cast before anything is logged.
                PlayerState playerState = (PlayerState) value;
                Intrinsics.checkNotNullParameter(chatItemVideoView, "this$0");
                // The state's canonical class name is logged, such as one ending in
                // PlayerState.PreparedState.
                Log.d(chatItemVideoView.tag, "PlayerState: " + playerState.getClass().getCanonicalName());
                if (Intrinsics.areEqual(playerState, PlayerState.PreparedState.INSTANCE)) {
                    MediaPlayer2 player = chatItemVideoView.mediaPlayer;
                    // Playback starts only when a player is attached and reports ready; the field
                    // is re-read and null-checked before start is called.
                    if (player != null && player.isReady()) {
                        MediaPlayer2 currentPlayer = chatItemVideoView.mediaPlayer;
                        if (currentPlayer != null) {
                            currentPlayer.start();
                        }
                    }
                } else if (!Intrinsics.areEqual(playerState, PlayerState.BufferingState.INSTANCE)
                        && (!Intrinsics.areEqual(playerState, PlayerState.IdleState.INSTANCE)
                                ? !Intrinsics.areEqual(playerState, PlayerState.ErrorState.INSTANCE)
                                : false)) {
                    Intrinsics.areEqual(playerState, PlayerState.CompletedState.INSTANCE);
                }
                return;
        }
    }
}
