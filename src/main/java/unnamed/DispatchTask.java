/*
 * Runnable that, when run, passes the key's id and the callback handle to the owning TaskRunner's
 * dispatch method.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final TaskRunner.TaskKey key;
    public final TaskRunner owner;
    public final CallbackRegistry.CallbackHandle callback;

    public DispatchTask(TaskRunner.TaskKey key, TaskRunner owner, CallbackRegistry.CallbackHandle callback) {
        this.key = key;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.owner.dispatch(this.key.id, this.callback);
    }
}
