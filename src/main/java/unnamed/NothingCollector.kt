/*
 * Fails on every emit by throwing NullPointerException, whatever value is passed.
 */
package unnamed

class NothingCollector<T> : ValueEmitter<Any> {
    override suspend fun emit(value: Any) {
        throw NullPointerException()
    }
}
