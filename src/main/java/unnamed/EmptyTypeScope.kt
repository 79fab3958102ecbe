/*
 * A LazyAnnotations built from the given storage manager and element supplier that always reports
 * itself as non-empty.
 */
package unnamed

class EmptyTypeScope(
    storageManager: StorageManager2,
    function0: Function0<List<TypedElement>>
) : LazyAnnotations(
    storageManager,
    function0
) {
    override fun isEmpty(): Boolean {
        return false
    }
}
