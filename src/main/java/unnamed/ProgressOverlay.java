/*
 * Shows a circular progress indicator centered in a container: attachTo creates and adds the view,
 * onProgress maps a 0–100 percentage to a 0–1 fraction, and onDismiss fills and hides it. Calls
 * before attachTo, or after attachTo with a null container, do nothing because the view is still
 * null.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public final class ProgressOverlay implements LoadingOverlayListener {
    public CircularProgressView progressView;

    @Override
    public final void attachTo(FrameLayout container) {
        if (container == null) {
            return;
        }
        Context context = container.getContext();
        // 50dp converted to pixels
        int size = (int) ((context.getResources().getDisplayMetrics().density * 50.0f) + 0.5f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        // Centered both ways.
        layoutParams.gravity = Gravity.CENTER;
        CircularProgressView view = new CircularProgressView(context);
        // Each attachTo replaces the stored view, so later updates reach only the newest one.
        this.progressView = view;
        view.setLayoutParams(layoutParams);
        container.addView(this.progressView);
    }

    @Override
    public final void onDismiss() {
        CircularProgressView view = this.progressView;
        if (view != null) {
            view.setProgress(1.0d);
            // Progress is set to full first, then GONE hides the view.
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onProgress(int percentage) {
        CircularProgressView view = this.progressView;
        if (view != null) {
            // Division is done in double, so 45 becomes 0.45 instead of truncating to 0.
            view.setProgress(percentage / 100.0d);
        }
    }

    @Override
    public final void onStart() {
    }
}
