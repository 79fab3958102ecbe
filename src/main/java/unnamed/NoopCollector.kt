/*
 * Accepts every emitted value and discards it without suspending or failing.
 */
package unnamed

class NoopCollector<T> : ValueEmitter<T> {
    override suspend fun emit(value: T) {
    }
}
