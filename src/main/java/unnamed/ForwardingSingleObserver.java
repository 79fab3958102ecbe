package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link SingleObserver} that forwards success and error to a downstream observer and stores the upstream
 * {@link Disposable} in a shared reference.
 */
public final class ForwardingSingleObserver<R> implements SingleObserver<R> {
    public final AtomicReference<Disposable> subscription;
    public final SingleObserver<? super R> downstream;

    public ForwardingSingleObserver(final SingleObserver<? super R> downstream, final AtomicReference<Disposable> parent) {
        this.subscription = parent;
        this.downstream = downstream;
    }

    @Override
    public final void onError(final Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public final void onSubscribe(final Disposable d) {
        // Replaces any previous Disposable without disposing it, so a shared reference can be
        // handed between successive sources.
        DisposableHelper.replace(this.subscription, d);
    }

    @Override
    public final void onSuccess(final R r) {
        this.downstream.onSuccess(r);
    }
}
