/*
 * Records a heartbeat for the current wall-clock time when run as a Callable, and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class HeartbeatTask implements Callable {
    public final com.google.firebase.heartbeatinfo.a controller;

    public HeartbeatTask(com.google.firebase.heartbeatinfo.a controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() {
        com.google.firebase.heartbeatinfo.a heartbeatController = this.controller;
        // Locks the controller so this update does not interleave with other code that
        // synchronizes on the same object.
        synchronized (heartbeatController) {
            heartbeatController.a.get().h(System.currentTimeMillis(), heartbeatController.c.get().a());
        }
        return null;
    }
}
