package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;

/**
 * Passes every event that the helper listens for on to its listener as a triggered message.
 */
public final class AnalyticsEventForwarder implements AnalyticsHooks.AnalyticsEventListener {

    public final AbtIntegrationHelper2 abtIntegrationHelper;

    public AnalyticsEventForwarder(AbtIntegrationHelper2 abtIntegrationHelper) {
        this.abtIntegrationHelper = abtIntegrationHelper;
    }

    @Override
    public void onEvent(long timestamp, Bundle bundle, String origin, String event) {
        // Events outside the helper's name set are dropped before any Bundle is built.
        if (!abtIntegrationHelper.eventNames.contains(event)) {
            return;
        }
        Bundle data = new Bundle();
        zzjb state = MeasurementState.instance;
        // The mapped name is used when there is one, else the event name itself.
        String mappedName = MeasurementLogger.mapName(event, CloseUtil.nameKeys, CloseUtil.nameValues);
        data.putString(
                "events",
                mappedName != null ? mappedName : event);
        // The listener gets a new Bundle holding only "events", never the incoming bundle.
        abtIntegrationHelper.listener.onMessageTriggered(2, data);
    }
}
