/*
 * Declares an abstract base for read-only Kotlin Map implementations, with no members of its own.
 */
package unnamed

abstract class AbstractMapBase<K, V> : Map<K, V> {

}
