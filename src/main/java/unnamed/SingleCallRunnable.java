/*
 * When run, calls hangUpWithDelay on the SingleCallActivity it was built with.
 */
package unnamed;

import com.briberex.mimolite.message.ui.voip.SingleCallActivity;

public final class SingleCallRunnable implements Runnable {
    public final SingleCallActivity activity;

    public SingleCallRunnable(SingleCallActivity singleCallActivity) {
        this.activity = singleCallActivity;
    }

    @Override
    public final void run() {
        SingleCallActivity activity = this.activity;
        activity.hangUpWithDelay();
    }
}
