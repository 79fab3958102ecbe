/*
 * A subscriber base that holds its single upstream Subscription in an atomic reference, so dispose
 * can cancel it and isDisposed can test for the CANCELLED marker from any thread; onSubscribe asks
 * for unbounded demand.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this.subscription);
    }

    @Override
    public final boolean isDisposed() {
        // True only once the reference holds the CANCELLED sentinel, which dispose puts there.
        return this.subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        AtomicReference<Subscription> ref = this.subscription;
        Class<?> cls = getClass();
        Objects.requireNonNull(subscription, "next is null");
        // only the first subscription is kept; any later one is cancelled
        while (!ref.compareAndSet(null, subscription)) {
            if (ref.get() != null) {
                subscription.cancel();
                // CANCELLED here means dispose ran before the subscription arrived, so the new one
                // is dropped quietly; any other value is a real second subscription and is
                // reported.
                if (ref.get() != SubscriptionHelper.CANCELLED) {
                    EndConsumerHelper.reportDoubleSubscription(cls);
                    return;
                }
                return;
            }
        }
        ref.get().request(Long.MAX_VALUE);
    }
}
