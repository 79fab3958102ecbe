package unnamed

/**
 * Value emitter with a type parameter T that discards every emitted value.
 */
class NullTypeProvider<T> : ValueEmitter<T> {
    override suspend fun emit(value: T) {
    }
}
