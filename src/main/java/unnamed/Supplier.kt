/*
 * Single-method interface that produces a T each time get is called.
 */
package unnamed

interface Supplier<T> {
    fun get(): T
}
