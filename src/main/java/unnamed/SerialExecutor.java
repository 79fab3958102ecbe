/*
 * TaskQueue that hands each enqueued task straight to the wrapped Executor. enqueue is
 * synchronized, so callers hand off one at a time, but when and how tasks run is up to the
 * executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements TaskQueue {
    public final Executor executor;
    public final ArrayDeque tasks;

    public SerialExecutor(Executor executor) {
        // Calling getClass() makes a null executor throw NullPointerException here, at
        // construction.
        executor.getClass();
        this.executor = executor;
        this.tasks = new ArrayDeque();
    }

    public final synchronized void enqueue(TaskDispatcher.Task task) {
        this.executor.execute(task);
    }
}
