/*
 * Registers completion observers directly, or completion listeners together with an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
    void addObserver(CompletionObserver observer);

    void addObserverOn(Executor executor, CompletionListener listener);
}
