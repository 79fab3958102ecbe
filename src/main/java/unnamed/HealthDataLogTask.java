/*
 * Reports a lost-data health message for an ad session, carrying one payload object.
 */
package unnamed;

import android.os.RemoteException;

public final class HealthDataLogTask extends AdSessionTask {
    public final AdSession session;
    public final String message;
    public final Object payload;

    public HealthDataLogTask(AdSession adSession, Object obj) {
        super(adSession, false);
        this.session = adSession;
        this.message = "Error with data collection. Data lost.";
        this.payload = obj;
    }

    @Override
    public final void perform() throws RemoteException {
        AdTracker adTracker = this.session.tracker;
        // Fails through Preconditions when the session has no tracker, before anything is logged.
        Preconditions.checkNotNull(adTracker);

        // Level 5 and the fixed message go out with the payload wrapped; the two further slots are
        // wrapped nulls.
        adTracker.logHealthData(5, this.message, new ObjectWrapper<>(this.payload), new ObjectWrapper<>(null), new ObjectWrapper<>(null));
    }
}
