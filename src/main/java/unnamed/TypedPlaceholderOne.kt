package unnamed

/**
 * Carries only a type parameter and discards every emitted value.
 */
class TypedPlaceholderOne<T> : ValueEmitter<T> {
    override suspend fun emit(value: T) {
    }
}
