/*
 * A collectable flow whose collect returns at once without ever calling the collector.
 */
package unnamed

object NoOpFlowSubscriber : CollectableFlow<Any> {
    override suspend fun collect(collector: ValueEmitter<Any>) {
        //no-op
    }
}
