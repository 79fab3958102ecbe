/*
 * Runs one of several deferred actions, picked by the kind set at construction, with target cast
 * to the type that action needs. Kind 0 triggers back navigation and kind 1 passes the statement
 * to QueryInterceptorStatement.a. Kind 2 shows an image fragment's loading layout and starts its
 * load listener. Kind 3 calls CallDragView.showCallEndedOnTimeout, and any other kind ends a
 * layout animation.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.room.QueryInterceptorStatement;

import com.briberex.mimolite.gallery.databinding.GalleryItemImageBinding;
import com.briberex.mimolite.gallery.ui.ImageMojitoFragment;
import com.facebook.react.uimanager.layoutanimation.LayoutAnimationListener;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((OnBackPressedDispatcher) this.target).onBackPressed();
                return;
            case 1:
                QueryInterceptorStatement.a((QueryInterceptorStatement) this.target);
                return;
            case 2:
                ImageMojitoFragment imageMojitoFragment = (ImageMojitoFragment) this.target;
                Intrinsics.f(imageMojitoFragment, "this$0");
                // The runnable may run after the fragment is detached or has no context; in that
                // case it returns before touching the binding.
                if (imageMojitoFragment.isDetached() || imageMojitoFragment.getContext() == null) {
                    return;
                }
                GalleryItemImageBinding binding = imageMojitoFragment.binding;
                Intrinsics.c(binding);
                // A GONE loading layout is switched to VISIBLE.
                if (binding.loadingLayout.getVisibility() == View.GONE) {
                    GalleryItemImageBinding binding2 = imageMojitoFragment.binding;
                    Intrinsics.c(binding2);
                    binding2.loadingLayout.setVisibility(View.VISIBLE);
                }
                // prepareLoading and onStart run only when a load listener is set, while the
                // visibility change above happens regardless.
                LoadListener loadListener = imageMojitoFragment.loadListener;
                if (loadListener != null) {
                    imageMojitoFragment.prepareLoading();
                    loadListener.onStart();
                    return;
                }
                return;
            case 3:
                CallDragView.showCallEndedOnTimeout((CallDragView) this.target);
                return;
            default:
                ((LayoutAnimationListener) this.target).onAnimationEnd();
                return;
        }
    }
}
