/*
 * An immutable holder for an executor, a transport, a task store and a config that are passed
 * around together. It stores the same references it was given.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunnerHolder {
    public final Executor executor;
    public final ClearcutTransport transport;
    public final TaskStore store;
    public final TaskConfig config;

    public TaskRunnerHolder(Executor executor, ClearcutTransport clearcutTransport, TaskStore taskStore, TaskConfig taskConfig) {
        this.executor = executor;
        this.transport = clearcutTransport;
        this.store = taskStore;
        this.config = taskConfig;
    }
}
