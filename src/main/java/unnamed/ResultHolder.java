/*
 * A final generic class that is both an Observer2 and a Disposable2 and declares no members of its
 * own.
 */
package unnamed;

public final class ResultHolder<T> implements Observer2<T>, Disposable2 {
}
