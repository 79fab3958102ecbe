/*
 * Abstract count with storage; the increment extension adds one to count.
 */
package unnamed

abstract class Counter<Array> {
    abstract var count: Int
    abstract val storage: Array
    companion object{
        @JvmStatic
        fun Counter<*>.increment() {
            count += 1
        }
    }
}
