package unnamed

/**
 * Discards every emitted value.
 */
internal class NoOpFlowCollector2<T>: ValueEmitter<T> {
    override suspend fun emit(value: T) {
    }
}
