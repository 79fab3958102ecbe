/*
 * Passes onNext, onError and onComplete straight to a downstream observer, while the upstream
 * Disposable goes into an AtomicReference supplied by the creator.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposingObserver<T> implements Observer<T> {
    public final Observer<? super T> downstream;
    public final AtomicReference<Disposable> upstream;

    public DisposingObserver(Observer<? super T> observer, AtomicReference<Disposable> atomicReference) {
        this.downstream = observer;
        this.upstream = atomicReference;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public final void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // replace does not dispose the previous Disposable, and downstream.onSubscribe is not
        // called here.
        DisposableHelper.replace(this.upstream, disposable);
    }
}
