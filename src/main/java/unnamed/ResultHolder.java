package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Declares no members of its own. It only joins Observer2 and Disposable for T.
 */
public final class ResultHolder<T> implements Observer2<T>, Disposable {
}
