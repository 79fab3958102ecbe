/*
 * Lifecycle observer whose behaviour is picked by a type code given at construction and applied to
 * the stored target. Types 0 and 2 invoke the target as a Function1 with the new value, and type 1
 * hands both to LoginActivity.dispatchRegisterNavigation. Any other type treats the target as a
 * GalleryVideoContainerLayout that reacts to PlayerState changes.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.briberex.mimolite.login.ui.LoginActivity;
import com.briberex.mimolite.video.GalleryVideoContainerLayout;

public final class ObserverAdapter2 implements Observer {
    public final int type;
    public final Object target;

    public ObserverAdapter2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Function1 ts = (Function1) obj2;
                Intrinsics.checkNotNullParameter(ts, "$tmp0");
                ts.invoke(obj);
                return;
            case 1:
                LoginActivity.dispatchRegisterNavigation((Function1) obj2, obj);
                return;
            case 2:
                Function1 ts2 = (Function1) obj2;
                Intrinsics.checkNotNullParameter(ts2, "$tmp0");
                ts2.invoke(obj);
                return;
            default:
                // The value must be a PlayerState; each change is logged with its class name
                // before the state checks.
                GalleryVideoContainerLayout this$0 = (GalleryVideoContainerLayout) obj2;
                PlayerState state = (PlayerState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StringBuilder sb = new StringBuilder("PlayerState: ");
                Class<?> cls = state.getClass();
                sb.append(cls.getCanonicalName());
                Log.d(this$0.logTag, sb.toString());
                // Buffering starts the player only when one exists and reports that it is
                // prepared; the field is read and null-checked again before start.
                if (Intrinsics.areEqual(state, PlayerState.Buffering.INSTANCE)) {
                    boolean z = false;
                    MediaPlayer2 mediaPlayer2 = this$0.mediaPlayer;
                    if (mediaPlayer2 != null && mediaPlayer2.isPrepared()) {
                        z = true;
                    }
                    if (z) {
                        MediaPlayer2 mediaPlayer22 = this$0.mediaPlayer;
                        if (mediaPlayer22 != null) {
                            mediaPlayer22.start();
                        }
                    }
                } else if (Intrinsics.areEqual(state, PlayerState.BufferingState.INSTANCE)) {
                    // BufferingState requests audio focus and posts a LayoutTask with code 2 to
                    // run after 50 ms.
                    this$0.getAudioManager().requestFocus();
                    this$0.postDelayed(new LayoutTask(this$0, 2), 50L);
                } else if (Intrinsics.areEqual(state, PlayerState.PreparedState.INSTANCE) ? true : Intrinsics.areEqual(state, PlayerState.IdleState.INSTANCE)) {
                    this$0.getAudioManager().abandonFocus();
                } else if (Intrinsics.areEqual(state, PlayerState.ErrorState.INSTANCE)) {
                    this$0.getAudioManager().abandonFocus();
                }
                return;
        }
    }
}
