/*
 * Annotations backed by a list that storageManager's lazy value computes from compute; iterating
 * and isEmpty both read that list.
 */
package unnamed

open class LazyAnnotations(
    storageManager: StorageManager2, compute: Function0<List<TypedElement>>
)  : Annotations {

    private val annotations: List<TypedElement> by storageManager.createLazyValue(compute)

    final override fun iterator(): Iterator<TypedElement> = annotations.iterator()

    override fun isEmpty(): Boolean = annotations.isEmpty()
}
