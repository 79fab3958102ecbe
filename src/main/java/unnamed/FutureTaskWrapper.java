/*
 * Wraps a FutureTask so it can be handed out as both a RunnableFuture and a ScheduledFuture.
 * Running, cancelling, waiting for results and status checks all go straight to the inner task.
 * The two Delayed methods, getDelay and compareTo, always throw UnsupportedOperationException, so
 * any code that orders or times this object as a scheduled item gets that exception.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureTaskWrapper<V> implements RunnableFuture<V>, ScheduledFuture<V>
{

    /**
     * Created once in a constructor; every other method forwards to it.
     */
    public final FutureTask<V> task;

    public final boolean cancel(boolean flag)
    {
        return task.cancel(flag);
    }

    public final int compareTo(Delayed delayed)
    {
        throw new UnsupportedOperationException();
    }

    public final V get()
        throws InterruptedException, ExecutionException
    {
        return task.get();
    }

    public final long getDelay(TimeUnit timeunit)
    {
        throw new UnsupportedOperationException();
    }

    public final boolean isCancelled()
    {
        return task.isCancelled();
    }

    public final boolean isDone()
    {
        return task.isDone();
    }

    public final void run()
    {
        task.run();
    }

    public final V get(long l, TimeUnit timeunit)
        throws InterruptedException, ExecutionException, TimeoutException
    {
        return task.get(l, timeunit);
    }

    /**
     * The result that get returns is whatever the callable returns, or its exception wrapped in an
     * ExecutionException.
     */
    public FutureTaskWrapper(Callable callable)
    {
        task = new FutureTask(callable);
    }

    /**
     * Once the runnable finishes normally, get returns obj.
     */
    public FutureTaskWrapper(Runnable runnable, Object obj)
    {
        task = new FutureTask(runnable, obj);
    }
}
