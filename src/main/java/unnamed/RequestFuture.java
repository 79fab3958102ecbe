/*
 * Lets a thread block on the outcome of a Glide load by acting as its target, its request listener
 * and a Future at once. Glide reports completion through the listener callbacks, which record
 * success or failure and the resource under this object's monitor and wake waiters with notifyAll.
 * Both get methods go through waitForResult, which waits on that same monitor. cancel marks the
 * future done and can clear the attached request. The target-side lifecycle and drawable callbacks
 * do nothing, so the outcome comes only from the listener methods.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class RequestFuture<R> implements Future<R>, Target<R>, RequestListener<R> {
    public final int width;
    public final int height;
    @GuardedBy("this")
    public boolean cancelled;
    @GuardedBy("this")
    public boolean resultReady;
    @GuardedBy("this")
    public boolean failed;
    @Nullable
    @GuardedBy("this")
    public R resource;
    @Nullable
    @GuardedBy("this")
    public Request request;
    @Nullable
    @GuardedBy("this")
    public GlideException exception;

    static {
        new Sentinel();
    }

    public RequestFuture() {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so getSize asks for the resource at
        // its own dimensions.
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final synchronized boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<R> target, boolean z) {
        this.failed = true;
        this.exception = glideException;
        notifyAll();
        // Returning false lets Glide go on to call the target's failure callback, which is empty
        // here.
        return false;
    }

    @Override
    public final synchronized boolean onResourceReady(R r, Object obj, Target<R> target, DataSource dataSource, boolean z) {
        this.resultReady = true;
        this.resource = r;
        notifyAll();
        return false;
    }

    @Override
    public final boolean cancel(boolean z) {
        Request request;
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            this.cancelled = true;
            notifyAll();
            request = null;
            if (z) {
                request = this.request;
                this.request = null;
            }
        }
        if (request != null) {
            request.clear();
        }
        return true;
    }

    @Override
    public final R get() throws InterruptedException, ExecutionException {
        try {
            return waitForResult(null);
        } catch (TimeoutException e) {
            // The no-argument get declares no TimeoutException, so one raised by waitForResult is
            // rethrown as an unchecked error.
            throw new AssertionError(e);
        }
    }

    @Override
    public final R get(long j, @NonNull TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return waitForResult(Long.valueOf(timeUnit.toMillis(j)));
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback callback) {
        callback.onSizeReady(this.width, this.height);
    }

    @Override
    @Nullable
    public final synchronized Request getRequest() {
        return this.request;
    }

    @Override
    public final synchronized boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final synchronized boolean isDone() {
        return this.cancelled || this.resultReady || this.failed;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public final synchronized void onLoadFailed(@Nullable Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable drawable) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final synchronized void onResourceReady(@NonNull R obj, @Nullable Transition<? super R> transition) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final synchronized void setRequest(@Nullable Request request) {
        this.request = request;
    }

    /**
     * A null l waits with no limit, a positive l waits up to that many milliseconds, and zero or a
     * negative l does not wait at all, so a load still pending ends at once in TimeoutException.
     * The outcome is checked before waiting and again after, and on the second check a failure
     * wins over a cancellation.
     */
    public final synchronized R waitForResult(Long l) throws ExecutionException, InterruptedException, TimeoutException {
        if (!isDone()) {
            // Blocking is refused on the main thread only while the outcome is still pending; a
            // finished future can be read from any thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
        }
        if (this.cancelled) {
            throw new CancellationException();
        }
        if (this.failed) {
            throw new ExecutionException(this.exception);
        }
        if (this.resultReady) {
            return this.resource;
        }
        if (l == null) {
            // Waits once, until some notifyAll; the checks below then decide what to return or
            // throw.
            wait(0L);
        } else if (l.longValue() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long longValue = l.longValue() + currentTimeMillis;
            // Recomputes the time left after each wake-up, so with l = 500 and a wake-up 200 ms
            // in, the next wait is about 300 ms.
            while (!isDone() && currentTimeMillis < longValue) {
                wait(longValue - currentTimeMillis);
                currentTimeMillis = System.currentTimeMillis();
            }
        }
        // Thread.interrupted also clears the thread's interrupt flag before the exception is
        // thrown.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        if (this.failed) {
            throw new ExecutionException(this.exception);
        }
        if (this.cancelled) {
            throw new CancellationException();
        }
        if (!this.resultReady) {
            throw new TimeoutException();
        }
        return this.resource;
    }

    @Override
    public final void removeCallback(@NonNull SizeReadyCallback callback) {
    }

    @VisibleForTesting
    public static final class Sentinel {
    }
}
