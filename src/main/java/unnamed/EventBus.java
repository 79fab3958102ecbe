/*
 * Fans an event out to subscribers, each carrying its own Handler, so that the callback runs
 * through that handler. publish posts one runnable per subscription. unregister drops every
 * subscription whose subject is the given object and marks it removed.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 适于多消息接收源的事件总线
 */
public final class EventBus<T> {
    /**
     * Copy-on-write lets publish and unregister loop over a snapshot while entries are removed.
     */
    public final CopyOnWriteArrayList<Subscription<T>> listeners = new CopyOnWriteArrayList<>();

    public final void publish(final Callback2<T> callback) {
        for (Subscription<T> subscription : this.listeners) {
            subscription.getClass();
            SubscriptionCallbackRunnable dispatcher = new SubscriptionCallbackRunnable(subscription, callback);
            // One runnable is posted per subscription, so a slow subscriber does not delay the
            // others on different handlers.
            subscription.handler.post(dispatcher);
        }
    }

    public final void unregister(T subject) {
        CopyOnWriteArrayList<Subscription<T>> copyOnWriteArrayList = this.listeners;
        for (Subscription<T> second : copyOnWriteArrayList) {
            // Subjects are matched by identity, not equals, and every match is removed, including
            // duplicates.
            if (second.subject != subject) continue;
            // The flag lives on the Subscription object, which runnables already posted for it
            // still reference.
            second.removed = true;
            copyOnWriteArrayList.remove(second);
        }
    }

    public static final class Subscription<T> {
        public final Handler handler;
        public boolean removed;
        public final T subject;

        public Subscription(Handler handler, T t) {
            this.handler = handler;
            this.subject = t;
        }
    }

    public static interface Callback2<T> {
        public void onEvent(T t);
    }

}
