/*
 * An emitter whose emit throws NullPointerException for every value passed to it.
 */
package unnamed

class FlowCollectorStub : ValueEmitter<Any> {
    override suspend fun emit(value: Any) {
        throw NullPointerException()
    }
}
