package unnamed

/**
 * Carries a type parameter T and discards every emitted value.
 */
class TypedMarker2<T> : ValueEmitter<T> {
    override suspend fun emit(value: T) {
    }
}
