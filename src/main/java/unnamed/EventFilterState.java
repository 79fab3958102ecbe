/*
 * Holds an event config and a listener set, and registers a forwarder wrapping this object with
 * the given analytics listener.
 */
package unnamed;

import java.util.HashSet;

public final class EventFilterState {
    public final HashSet listeners;
    public final EventConfigs.Config config;

    public EventFilterState(AnalyticsEventListener analyticsEventListener, EventConfigs.Config config) {
        this.config = config;
        analyticsEventListener.register(new AnalyticsEventForwarder(this));
        this.listeners = new HashSet();
    }
}
