/*
 * Generic Tag implementation that adds no fields or methods of its own.
 */
package unnamed;

public final class TypedTag<T> implements Tag {
}
