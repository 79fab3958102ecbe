/*
 * Generic subclass of AbstractAdapter that declares a type parameter T and no members of its own.
 */
package unnamed;

public final class TypedAdapter<T> extends AbstractAdapter {
}
