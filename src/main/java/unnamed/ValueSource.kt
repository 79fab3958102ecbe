/*
 * Extends ValueSupplier. The out modifier lets a ValueSource<Child> stand in for a
 * ValueSource<Parent>.
 */
package unnamed

public interface ValueSource<out T> : ValueSupplier<T>
