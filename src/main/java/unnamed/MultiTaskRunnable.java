/*
 * Runnable that dispatches on type. Type 0 reports a fragment strict-mode violation. Type 1 waits
 * up to 5 s for a BlockMonitor to be running, and on timeout passes an exception holding the main
 * thread's stack to a callback. Any other type runs a red envelope task, with first and second
 * cast to the arguments of each branch.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.briberex.mimolite.redenvelope.component.RedEnvelopeComponentServiceImpl;

public final class MultiTaskRunnable implements Runnable {
    public final Object first;
    public final int type;
    public final Object second;
    public MultiTaskRunnable(final int type, final Object first, final Object second) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            switch (this.type) {
                case 0 -> {
                    FragmentStrictMode.b((String) this.first, (Violation) this.second);
                    return;

                }
                case 1 -> {
                    BlockMonitor monitor = (BlockMonitor) this.first;
                    UnaryFunction function1 = (UnaryFunction) this.second;

                    long j = SystemClock.elapsedRealtime();
                    long interval = 5000L;   // 设定超时阈值
                    // Checks every 100 ms. A flag still false after 5001 ms triggers the report,
                    // while a flag set at 300 ms logs success at roughly 300 to 400 ms.
                    while (!monitor.running) {
                        if (SystemClock.elapsedRealtime() - j > interval) {
                            // 阻塞超时，记录堆栈
                            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                            RuntimeException exception = new RuntimeException("app blocked");
                            exception.setStackTrace(stackTrace);
                            Log.i("BlockMonitor", ThrowableExtensions.stackTraceToString(exception));

                            // 回调阻塞异常处理
                            function1.invoke(exception);
                            return;
                        }
                        Thread.sleep(100);
                    }
                    long jElapsedRealtime = SystemClock.elapsedRealtime() - j;
                    Log.i("BlockMonitor", "no block, success in " + jElapsedRealtime + " ms");
                    return;
                }
                default -> {
                    RedEnvelopeComponentServiceImpl.runTask((RedEnvelopeComponentServiceImpl) this.first, (Context) this.second);
                    return;
                }
            }
        } catch (InterruptedException e) {
            // sneakyThrow throws the InterruptedException itself before returning, so run() ends
            // with that exception. The outer throw only tells the compiler that control stops
            // here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
