/*
 * Queued listener event that carries a code and a start and end value, then delivers them to an
 * AnalyticsHub listener.
 */
package unnamed;

public final class DeferredLogCall implements ListenerQueue.Event {
    public final int code;
    public final long end;
    public final long start;

    public DeferredLogCall(int code, long start, long end) {
        this.code = code;
        this.start = start;
        this.end = end;
    }

    /**
     * The queue must pass an AnalyticsHub.Listener here, since any other object fails the cast.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsHub.Listener) obj).onRangeEvent(this.code, this.start, this.end);
    }
}
