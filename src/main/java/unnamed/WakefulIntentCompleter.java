/*
 * Runnable that finishes one service start. It asks the client to stop for its start id and, only
 * when that succeeds, logs completion and completes the wakeful intent.
 */
package unnamed;

import android.content.Intent;

public final class WakefulIntentCompleter implements Runnable {
    public final MeasurementLogger logger;
    public final Intent intent;
    public final MeasurementServiceHelper service;
    public final int startId;

    public WakefulIntentCompleter(MeasurementServiceHelper service, int startId, MeasurementLogger logger, Intent intent) {
        this.service = service;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        MeasurementServiceHelper service = this.service;
        int startId = this.startId;
        // When stopSelfResult returns false for this start id, nothing is logged and the intent is
        // not completed here.
        if (((MeasurementClient) service.client).stopSelfResult(startId)) {
            this.logger.verbose.logWithValue(Integer.valueOf(startId), "Local AppMeasurementService processed last upload request. StartId");
            service.getLogger().verbose.log("Completed wakeful intent.");
            ((MeasurementClient) service.client).completeWakefulIntent(this.intent);
        }
    }
}
