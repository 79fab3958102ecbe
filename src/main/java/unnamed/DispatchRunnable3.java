/*
 * Runs one of three deferred actions chosen by kind, casting target and argument to the types that
 * action expects. Kind 0 finishes an image load in an ImageMojitoFragment. Kind 1 delivers a
 * PendingPlayerMessage to its target. Any other kind calls SharedTransitionManager.b. Callers must
 * pair each kind with matching object types, or the casts throw ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.briberex.mimolite.gallery.ui.ImageMojitoFragment;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.swmansion.reanimated.layoutReanimation.SharedTransitionManager;

import java.io.File;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageMojitoFragment fragment = (ImageMojitoFragment) this.target;
                File image = (File) this.argument;
                NullChecks.checkParameterNotNull(fragment, "");
                NullChecks.checkParameterNotNull(image, "$image");
                // A fragment that is detached or has no context is left alone, so a late callback
                // does nothing.
                if (!fragment.isDetached() && fragment.getContext() != null) {
                    fragment.configValue = fragment.getConfig().value;
                    ImageActionListener onActionListener = fragment.actionListener;
                    if (onActionListener != null) {
                        View v = fragment.rootView;
                        NullChecks.checkNotNull(v);
                        Uri data = Uri.fromFile(image);
                        NullChecks.checkExpressionNotNull(data, "fromFile(image)");
                        onActionListener.onImageReady(v, data);
                    }
                    Integer[] size = fragment.getImageSize(image);
                    // The two entries returned by getImageSize are passed to applyImageSize in
                    // order.
                    fragment.applyImageSize(size[0], size[1], "");
                }
                return;
            case 1:
                PlaybackController player = (PlaybackController) this.target;
                PendingPlayerMessage message = (PendingPlayerMessage) this.argument;
                player.getClass();
                try {
                    // Cancellation is checked under the message's own lock, but delivery happens
                    // outside it.
                    synchronized (message) {
                        if (message.isCanceled) {
                            return;
                        }
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    // ExoPlaybackException is logged and rethrown unchecked, because run cannot
                    // declare checked exceptions.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            default:
                SharedTransitionManager.b((SharedTransitionManager) this.target, (ViewParent) this.argument);
                return;
        }
    }
}
