/*
 * Runs a pending task against its host and reports the task's result to the host callback. Any
 * Exception is attached to that same result object before it is reported.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {
    public final PendingTask this$0;

    public TaskRunnable2(PendingTask task) {
        this.this$0 = task;
    }

    @Override
    public final void run() {
        PendingTask task = this.this$0;
        try {
            PendingTask.execute(task, task.host);
            task.host.callback.onComplete(task.result);
        } catch (Exception e) {
            // Deliver the result with the failure attached.
            TaskResult result = task.result;
            result.error = e;
            task.host.callback.onComplete(result);
        }
    }
}
