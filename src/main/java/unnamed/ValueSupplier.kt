package unnamed

/**
 * Source of a value of type T, read with get().
 */
interface ValueSupplier<out T> {
    fun get(): T
}
