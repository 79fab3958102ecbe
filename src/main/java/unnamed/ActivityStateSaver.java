/*
 * Task that, when saveInstanceState runs, reports an activity's save-instance-state event to the
 * SDK's tracker. It passes the activity wrapped in a WrappedObject, the bundle receiver and the
 * timestamp inherited from AdTaskBase.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStateSaver extends AdTaskBase {
    public final Activity activity;
    public final BundleReceiverImpl bundleReceiver;
    public final ActivityLifecycleListener listener;

    public ActivityStateSaver(ActivityLifecycleListener listener, Activity activity, BundleReceiverImpl bundleReceiver) {
        super(listener.sdk, true);
        this.listener = listener;
        this.activity = activity;
        this.bundleReceiver = bundleReceiver;
    }

    @Override
    public final void saveInstanceState() throws RemoteException {
        AdTracker adTracker = this.listener.sdk.tracker;
        // The report goes ahead only when the listener's SDK already holds a tracker.
        Preconditions.checkNotNull(adTracker);
        adTracker.onActivitySaveInstanceState(new WrappedObject<>(this.activity), this.bundleReceiver, this.timestamp);
    }
}
