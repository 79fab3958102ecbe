/*
 * Offers a shared background ExecutorService and a DepthLimitedExecutor that runs tasks on the
 * caller's thread until calls nest too deeply, then passes them to the service. Both are built
 * once, by the constructor of the static INSTANCE.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public final ExecutorService executorService;
    public final DepthLimitedExecutor depthExecutor;

    /**
     * Counts, per thread, how many execute calls are currently active, so tasks that submit
     * further tasks raise the count.
     */
    public static final class DepthLimitedExecutor implements Executor {
        public final ThreadLocal<Integer> depth = new ThreadLocal<>();

        public final void decrementDepth() {
            ThreadLocal<Integer> threadLocal = this.depth;
            Integer num = threadLocal.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() - 1;
            if (intValue == 0) {
                threadLocal.remove();
            } else {
                threadLocal.set(intValue);
            }
        }

        @Override
        public final void execute(Runnable runnable) {
            ThreadLocal<Integer> threadLocal = this.depth;
            Integer num = threadLocal.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() + 1;
            threadLocal.set(Integer.valueOf(intValue));
            try {
                // Depths 1 to 15 run inline, and the 16th nested call is queued on the shared
                // service instead, where counting starts again on a pool thread. The finally block
                // lowers the count even if the task throws.
                if (intValue <= 15) {
                    runnable.run();
                } else {
                    TaskExecutors.INSTANCE.executorService.execute(runnable);
                }
            } finally {
                decrementDepth();
            }
        }
    }

    public TaskExecutors() {
        String property = System.getProperty("java.runtime.name");
        ExecutorService service;
        // When java.runtime.name is missing or lacks android, a cached pool is used. Otherwise a
        // ThreadPoolExecutor with an unbounded queue is used; it never grows past its core size,
        // and its core threads exit after one idle second.
        if (property == null || !property.toLowerCase(Locale.US).contains("android")) {
            service = Executors.newCachedThreadPool();
        } else {
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(AndroidPoolConfig.CORE_POOL_SIZE, AndroidPoolConfig.MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
            service = threadPoolExecutor;
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        }
        this.executorService = service;
        Executors.newSingleThreadScheduledExecutor();
        this.depthExecutor = new DepthLimitedExecutor();
    }
}
