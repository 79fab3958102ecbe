package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Declares no members of its own beyond implementing Disposable.
 */
public final class TypedContainer<T> implements Disposable {
}
