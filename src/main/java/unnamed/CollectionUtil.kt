/*
 * Two static helpers for collections: one reports an iterable's size only when it is a Collection
 * and otherwise returns the caller's default, and the other concatenates iterables in order.
 */
package unnamed

open class CollectionUtil {

    companion object {
        @JvmStatic
        fun <T> collectionSizeOrDefault(iterable: Iterable<T>, defaultValue: Int): Int {
            return if (iterable is Collection<*>) iterable.size else defaultValue
        }

        @JvmStatic
        fun <T> flatten(c: Collection<Iterable<T>>): ArrayList<T> {
            val result = ArrayList<T>()
            for (iterable in c) {
                result.addAll(iterable)
            }
            return result
        }
    }
}
