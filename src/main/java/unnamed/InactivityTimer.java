/*
 * Keeps at most one delayed finish of the activity on the main-thread handler; each onActivity
 * call restarts the five-minute countdown, and the battery receiver stops it while plugged in and
 * restarts it on battery.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

/** Closes the scanner after 5 minutes without a result, unless the phone is charging. */
public final class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    public final Activity context;
    public final BroadcastReceiver receiver = new PowerStatusReceiver();
    public boolean registered;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimer(Activity activity) {
        this.context = activity;
        this.finish = activity::finish;
        onActivity();
    }

    public synchronized void onActivity() {
        // Removing the earlier callback first leaves a single pending finish, so the delay counts
        // from the latest call.
        cancel();
        handler.postDelayed(finish, INACTIVITY_DELAY_MS);
    }

    public synchronized void cancel() {
        handler.removeCallbacks(finish);
    }

    private final class PowerStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // EXTRA_PLUGGED is 0 on battery; a missing extra gives -1, which also counts as on
                // battery.
                boolean onBattery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
                if (onBattery) {
                    onActivity();
                } else {
                    cancel();
                }
            }
        }
    }
}
