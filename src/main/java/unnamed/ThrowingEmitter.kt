/*
 * Emitter whose emit throws NullPointerException for every value passed to it.
 */
package unnamed

internal class ThrowingEmitter<T> : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
