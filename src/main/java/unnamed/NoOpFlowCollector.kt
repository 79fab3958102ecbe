/*
 * An emitter that discards every value passed to emit, with no effect.
 */
package unnamed

object NoOpFlowCollector : ValueEmitter<Any> {
    override suspend fun emit(value: Any) {
    }
}
