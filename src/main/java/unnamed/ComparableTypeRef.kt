/*
 * Declares a self-typed type reference that exposes its superclass reference and answers subclass
 * and superclass checks against any other ComparableTypeRef.
 */
package unnamed

public abstract class ComparableTypeRef<T : ComparableTypeRef<T>> {
    public abstract val superclassRef: ServiceProvider<out T>?

    public abstract fun isSubclassOf(other: ComparableTypeRef<*>): MergeableAnnotations

    public abstract fun isSuperclassOf(other: ComparableTypeRef<*>): MergeableAnnotations
}
