/*
 * Keeps weakly held pending results and task completion sources, each paired with a Boolean flag,
 * and can force them to fail with one Status. cancelAll copies both maps under their locks, then
 * fails the chosen entries outside the locks. Pending results fail through
 * forceFailureUnlessReady, and task sources through trySetException with an ApiException built
 * from the status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 追踪挂起的结果
 */
public final class PendingResultTracker {
    /**
     * Weak keys let results that are no longer referenced drop out without explicit removal. The
     * synchronized wrappers guard single calls, but iteration needs the manual lock used in
     * cancelAll.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

    /**
     * 让挂起的结果和任务以给定状态失败
     *
     * @param forceFailAll 为 true 时处理所有条目，否则只处理值为 true 的条目
     * @param status       失败时使用的状态
     */
    public final void cancelAll(boolean forceFailAll, Status status) {
        HashMap results;
        synchronized (pendingResults) {
            // Copying under the map's own lock keeps iteration consistent and holds the keys
            // strongly during the loop. It also lets the failure calls run without the lock, so
            // entries added meanwhile are left untouched by this call.
            results = new HashMap(pendingResults);
        }
        HashMap tasks;
        synchronized (pendingTasks) {
            tasks = new HashMap(pendingTasks);
        }
        for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
            if (!forceFailAll && !((Boolean) entry.getValue()).booleanValue()) continue;
            ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
        }
        for (Map.Entry entry : (Set<Map.Entry>) tasks.entrySet()) {
            // trySetException leaves an already completed source unchanged instead of throwing.
            if (!forceFailAll && !((Boolean) entry.getValue()).booleanValue()) continue;
            ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
        }
    }
}
