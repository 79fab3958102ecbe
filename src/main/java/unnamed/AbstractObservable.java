package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A base {@link ObservableSource} that checks the observer for null and turns any failure of
 * {@link #subscribeActual(Observer)}, other than a {@link NullPointerException}, into a
 * reported error and a {@link NullPointerException}.
 *
 * @param <T> the element type
 */
public abstract class AbstractObservable<T> implements ObservableSource<T> {

	@Override
	public final void subscribe(Observer<? super T> observer) {
		if (observer == null) {
			throw new NullPointerException("observer is null");
		}
		try {
			subscribeActual(observer);
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable e) {
			// Runs before the error is reported.
			Exceptions.throwIfFatal(e);
			RxJavaPlugins.onError(e);
			// Any remaining failure is reported, then rethrown as a NullPointerException with the
			// original as its cause.
			NullPointerException e1 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
			e1.initCause(e);
			throw e1;
		}
	}

	/**
	 * Operator implementations (both source and intermediate) should implement this method that
	 * performs the necessary business logic and handles the
	 * incoming {@link Observer}s.
	 *
	 * @param observer the consumer
	 */
	public abstract void subscribeActual(Observer<? super T> observer);
}
