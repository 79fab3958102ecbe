/*
 * Deferred task whose execute passes its ad unit id and inherited timestamp to beginAdUnitExposure
 * on the owning session's tracker, failing fast if that tracker is null.
 */
package unnamed;

import android.os.RemoteException;

public final class AdExposureTask extends AdTaskBase {
    public final AdSession owner;
    public final String adUnitId;

    public AdExposureTask(AdSession session, String adUnitId) {
        super(session, true);
        this.owner = session;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() throws RemoteException {
        AdTracker tracker = this.owner.tracker;
        Preconditions.checkNotNull(tracker);
        tracker.beginAdUnitExposure(this.adUnitId, this.timestamp);
    }
}
