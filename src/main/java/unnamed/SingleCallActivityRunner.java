/*
 * Runnable that, whenever it runs, calls runScheduledTask on the call activity it was given,
 * keeping that activity referenced until the runnable itself is dropped.
 */
package unnamed;

import com.briberex.mimolite.message.ui.voip.SingleCallActivity;

public final class SingleCallActivityRunner
        implements Runnable {

    public final SingleCallActivity activity;

    public SingleCallActivityRunner(SingleCallActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runScheduledTask();
    }
}
