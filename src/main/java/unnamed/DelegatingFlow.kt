/*
 * Wraps an upstream value-holding flow without changing it: collection and the current value are
 * forwarded as they are. During fusion it decides whether the requested buffering already matches
 * plain pass-through, in which case it returns itself, or whether a FusedFlow wrapper is needed.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

class DelegatingFlow<T>(
    val upstream: ConversationListLiveData<T>,
    val context: kotlinx.coroutines.Job
) : ConversationListLiveData<T>, CollectableFlow<T>, FlowFusion<T> {
    override suspend fun collect(collector: ValueEmitter<T>) = upstream.collect(collector)

    override val value: T
        get() = upstream.value

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): CollectableFlow<T> {
        // Returns this only for capacity 0, 1 or -2 with DROP_OLDEST, or for capacity 0 or -3 with
        // SUSPEND. For example, capacity 64 with SUSPEND fails both tests, so a FusedFlow is
        // built.
        if ((capacity !in 0..1 && capacity != -2 ||
                    onBufferOverflow != BufferOverflow.DROP_OLDEST) &&
            (capacity != 0 && capacity != -3 ||
                    onBufferOverflow != BufferOverflow.SUSPEND)
        ) {
            return FusedFlow(capacity, context, onBufferOverflow, this)
        }
        return this
    }
}
