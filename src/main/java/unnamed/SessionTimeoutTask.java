package unnamed;

/**
 * Stores a new session timeout and then logs it.
 */
public final class SessionTimeoutTask implements Runnable {
    public final AnalyticsService owner;
    public final long timeoutMillis;

    public SessionTimeoutTask(AnalyticsService owner, long timeoutMillis) {
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        ServiceComponent component = this.owner;
        ConfigStore store = component.sessionCore.store;
        // The store and the logger are each checked before use. The value is written before the
        // verbose log line, which gets it boxed.
        ComponentChecks.checkStore(store);
        LongPreference timeoutHolder = store.timeoutHolder;
        long timeout = this.timeoutMillis;
        timeoutHolder.set(timeout);
        EventLogger logger = component.sessionCore.logger;
        ComponentChecks.checkLogger(logger);
        Long boxedTimeout = Long.valueOf(timeout);
        logger.verbose.log(boxedTimeout, "Session timeout duration set");
    }
}
