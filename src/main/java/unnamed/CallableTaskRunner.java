/*
 * Runnable that calls a Callable and completes a TaskCompletionSource with either its return value
 * or its failure.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTaskRunner implements Runnable {
    public final Callable callable;
    public final com.google.android.gms.tasks.TaskCompletionSource completionSource;

    public CallableTaskRunner(com.google.android.gms.tasks.TaskCompletionSource source, Callable callable) {
        this.completionSource = source;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.completionSource.setResult(this.callable.call());
        } catch (Exception e) {
            // Checked and runtime exceptions reach the task unchanged.
            this.completionSource.setException(e);
        } catch (Throwable t) {
            // Errors and other Throwables are wrapped in RuntimeException because setException
            // accepts only an Exception.
            this.completionSource.setException(new RuntimeException(t));
        }
    }
}
