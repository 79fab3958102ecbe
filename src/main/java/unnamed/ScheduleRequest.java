/*
 * Holds a task, a delay and a unit until a ScheduledResult supplies its completion. schedule then
 * wraps the task with that completion and the scheduler and submits it to the scheduler's
 * scheduledExecutor.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduleRequest implements ScheduledResult.Resolver {
    public final DelegatingScheduler scheduler;
    public final TimeUnit unit;
    public final Runnable task;
    public final long delay;

    public ScheduleRequest(DelegatingScheduler scheduler, Runnable task, long delay, TimeUnit unit) {
        this.scheduler = scheduler;
        this.task = task;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public ScheduledFuture schedule(ScheduledResult.Completion completion) {
        DelegatingScheduler scheduler = this.scheduler;
        // A new ScheduledRunnable is built on every call, so resolving twice submits the task
        // twice.
        ScheduledRunnable runnable = new ScheduledRunnable(scheduler, 0, this.task, completion);
        return scheduler.scheduledExecutor.schedule(runnable, this.delay, this.unit);
    }
}
