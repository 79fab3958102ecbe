/*
 * Runs one of four actions on the stored target, chosen by kind: 0 refreshes a PointManager's task
 * list, 1 hides a ControlPanel's controls if its target is playing, 2 logs a Firebase messaging
 * timeout and calls d(null) on the request's b field, and any other value hands the target to
 * HoverGestureHandler.b. The target must have the type its kind casts to, or run throws
 * ClassCastException. Kind and target are fixed at construction, so one instance always does the
 * same action.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.briberex.mimolite.common.manager.PointManager;
import com.briberex.mimolite.video.ControlPanel;
import com.swmansion.gesturehandler.core.HoverGestureHandler;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run; only 0, 1 and 2 have their own cases, so every other value,
     * negative ones included, reaches the default.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PointManager manager = (PointManager) target;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                manager.refreshTaskList();
                return;
            case 1:
                ControlPanel panel = (ControlPanel) target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                // Despite its name this holds whether the panel's target is playing; when it is
                // not, the branch returns without hiding anything.
                boolean visible = panel.getMTarget().isPlaying();
                if (visible) {
                    // Filled in a fixed order. Each view field is checked before it is stored, and
                    // the first one still unset throws an uninitialized-property error naming it,
                    // so no view is hidden unless all five are set.
                    View[] viewArr = new View[5];
                    View view = panel.bottomSeekBarLayout;
                    if (view != null) {
                        viewArr[0] = view;
                        View view2 = panel.bottomButtonsLayout;
                        if (view2 != null) {
                            viewArr[1] = view2;
                            View view3 = panel.bottomGradientBg;
                            if (view3 != null) {
                                viewArr[2] = view3;
                                View view4 = panel.layoutTop;
                                if (view4 != null) {
                                    viewArr[3] = view4;
                                    ImageView imageView = panel.startButton;
                                    if (imageView != null) {
                                        viewArr[4] = imageView;
                                        ControlPanel.hideViews(viewArr);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("start");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("layout_top");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("bottom_gradient_bg");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("bottom_buttons_layout");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bottom_seekbar_layout");
                    throw null;
                }
                return;
            case 2:
                com.google.firebase.messaging.c.a request = (com.google.firebase.messaging.c.a) target;
                String action = request.a.getAction();
                String str = "FirebaseMessaging";
                StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                sb.append(action);
                sb.append(" finishing.");
                Log.w(str, sb.toString());
                request.b.d(null);
                return;
            default:
                HoverGestureHandler.b((HoverGestureHandler) target);
                return;
        }
    }
}
