/*
 * Carries a decoder-initialized event to be run later, possibly on another thread. The constructor
 * captures the decoder name and two timings, and run passes them on through the dispatcher's b
 * field.
 */
package unnamed;

public final class DecoderInitializedTask implements Runnable {
    public final com.google.android.exoplayer2.video.a.a_2 eventDispatcher;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public DecoderInitializedTask(com.google.android.exoplayer2.video.a.a_2 eventDispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.eventDispatcher = eventDispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
        String decoderName = this.decoderName;
        long initializedTimestampMs = this.initializedTimestampMs;
        long initializationDurationMs = this.initializationDurationMs;
        com.google.android.exoplayer2.video.a listener = this.eventDispatcher.b;
        int level = Version.level;
        // N gets the timestamp first, then the duration, then the name, which is not the
        // constructor's argument order.
        listener.N(initializedTimestampMs, initializationDurationMs, decoderName);
    }
}
