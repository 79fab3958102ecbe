/*
 * Runnable that carries one of two deferred actions, chosen by the constructor used: either the
 * ServiceHost's service handles a zzq payload, or a Job is resumed on a dispatcher.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzq;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ActionTask implements Runnable {
    /**
     * Only the ServiceHost constructor sets 0 and only the dispatcher constructor sets 1, so run()
     * takes the matching branch.
     */
    public final int kind;
    public final Object argument;
    public final Object target;

    public ActionTask(ServiceHost serviceHost, zzq payload) {
        this.kind = 0;
        this.target = serviceHost;
        this.argument = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ServiceHost serviceHost = (ServiceHost) this.target;
                serviceHost.service.prepare();
                serviceHost.service.process((zzq) this.argument);
                return;
            default:
                ((Resumable) this.target).resumeOn((CoroutineDispatcher) this.argument, EmptyResult.INSTANCE);
                return;
        }
    }

    public ActionTask(CoroutineDispatcher coroutineDispatcher, Job job) {
        this.kind = 1;
        this.argument = coroutineDispatcher;
        this.target = job;
    }
}
