/*
 * Handles a task result by deciding, while holding the lock on the stored FirebaseMessaging.a,
 * whether to call d() on its outer FirebaseMessaging. The result passed in is not read.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class AutoInitCallback implements ResultHandler {

    public final FirebaseMessaging.a autoInit;

    public AutoInitCallback(FirebaseMessaging.a autoInit) {
        this.autoInit = autoInit;
    }

    @Override
    public final void handle(TaskResult result) {
        boolean enabled;
        FirebaseMessaging.a init = this.autoInit;
        synchronized (init) {
            init.a();
            Boolean bool = init.c;
            // A non-null c decides on its own. Only when c is null does g() decide.
            enabled = bool != null ? bool.booleanValue() : init.this$0.a_4.g();
        }
        if (enabled) {
            com.google.firebase.messaging.a ignored = FirebaseMessaging.n;
            init.this$0.d();
        }
    }
}
