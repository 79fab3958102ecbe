/*
 * Asks the session's tracker service for the current screen name and hands the answer to the given
 * receiver. If the task fails, the receiver is sent a null result instead, so it gets a reply
 * either way.
 */
package unnamed;

import android.os.RemoteException;

public final class CurrentScreenNameTask extends AdTaskBase {
    public final AdSession session;
    public final BundleReceiverImpl callback;

    public CurrentScreenNameTask(AdSession adSession, BundleReceiverImpl bundleReceiverImpl) {
        super(adSession, true);
        this.session = adSession;
        this.callback = bundleReceiverImpl;
    }

    @Override // unnamed.AdTaskBase
    public final void execute() throws RemoteException {
        TrackerService tracker = this.session.tracker;
        Preconditions.checkNotNull(tracker);
        tracker.getCurrentScreenName(this.callback);
    }

    @Override // unnamed.AdTaskBase
    public final void onFailure() {
        // Null stands for no screen name when the request could not be made.
        this.callback.sendResult(null);
    }
}
