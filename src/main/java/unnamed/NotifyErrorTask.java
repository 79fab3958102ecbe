/*
 * A Runnable that passes the stored throwable to the listener's onFailure, together with the call
 * that owns the forwarder; that owner is read when the task runs.
 */
package unnamed;

/**
 * Reports an error of the owning call to its listener.
 */
public final class NotifyErrorTask implements Runnable {
    public final CallDispatcher.DispatchedCall.ResultForwarder outer;
    public final CallListener callback;
    public final Throwable error;

    public NotifyErrorTask(CallDispatcher.DispatchedCall.ResultForwarder outer, CallListener callback, Throwable th) {
        this.outer = outer;
        this.callback = callback;
        this.error = th;
    }

    @Override
    public final void run() {
        CallDispatcher.DispatchedCall owner = outer.owner;
        callback.onFailure(owner, error);
    }
}
