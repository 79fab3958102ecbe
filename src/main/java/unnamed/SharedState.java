package unnamed;

/**
 * The process-wide state behind SharedHolder: the image pipeline's trace switch, off unless turned on.
 */
public final class SharedState implements SharedHolder.Handle {
    public volatile boolean tracing;

    public boolean isTracing() {
        return tracing;
    }
}
