/*
 * Generic Disposable2 implementation with no fields or methods of its own.
 */
package unnamed;

public final class TypedContainer<T> implements Disposable2 {
}
