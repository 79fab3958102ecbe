package unnamed;

/**
 * Callback invoked when a result is ready; onResult takes no arguments.
 */
public interface ResultCallback<R extends Result> {
    void onResult();
}
