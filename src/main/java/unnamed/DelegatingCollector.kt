/*
 * Collector that forwards each emitted value to the delegate through a suspending send.
 */
package unnamed

class DelegatingCollector<T>(val delegate: ElementSink<T>) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        delegate.send(value)
    }
}
