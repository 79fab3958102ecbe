/*
 * Presents a receiving channel as a collectable flow. With consume set, the channel may be read
 * through this instance only once; a flag updated atomically enforces this. When b is -3, collect
 * reads the channel directly. Otherwise the superclass path runs, and it reaches the channel
 * through f or i.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowKt__ChannelsKt

class ChannelFlow<T>(
    private val channel: ReceivingChannel<T>,
    private val consume: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : kotlinx.coroutines.flow.internal.a<T>(context, capacity, onBufferOverflow) {

    /**
     * The field must stay a volatile Int named "consumed", because consumedUpdater finds it by
     * that name through reflection.
     */
    @Volatile
    private var consumed = 0

    override fun collect(collector: ValueCollector<in T>, continuation: SuspendContinuation<in UnitValue>): Any? {
        if (b == -3) {
            // capacity left at its default: read the channel directly
            markConsumed()
            val result = FlowKt__ChannelsKt.a(collector, channel, consume, continuation)
            // A COROUTINE_SUSPENDED result is passed up so the caller suspends; any other result
            // means collection finished.
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result
            }
            return UnitValue.INSTANCE
        }
        val result = super.collect(collector, continuation)
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return UnitValue.INSTANCE
    }

    override fun e(): String = "channel=$channel"

    fun markConsumed() {
        // getAndSet returns the old value. The first call sees 0 and passes; a second call sees 1
        // and throws IllegalStateException. When consume is false, the && stops first, so the flag
        // is never set and repeated collection is allowed.
        if (consume && consumedUpdater.getAndSet(this, 1) != 0) error("ReceiveChannel.consumeAsFlow can be collected just once")
    }

    override fun f(scope: ProducingScope<in T>, continuation: SuspendContinuation<in UnitValue>): Any? {
        // Wraps the producer scope in SendingCollector, so channel items are sent on to it.
        val result = FlowKt__ChannelsKt.a(SendingCollector(scope), channel, consume, continuation)
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return UnitValue.INSTANCE
    }

    /**
     * The copy shares the channel and the consume flag, but it has its own consumed field.
     */
    override fun g(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): kotlinx.coroutines.flow.internal.a<T> =
        ChannelFlow(channel, consume, context, capacity, onBufferOverflow)

    override fun h(): CollectableFlow<T>? = ChannelFlow(channel, consume)

    /**
     * Marks the flow consumed before handing out the channel. When b is -3, it returns the channel
     * itself, with no extra buffer.
     */
    override fun i(scope: TaskScope): ReceivingChannel<T> {
        markConsumed()
        return if (b == -3) channel else super.i(scope)
    }

    companion object {
        @JvmField
        val consumedUpdater: AtomicIntegerFieldUpdater<ChannelFlow<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ChannelFlow::class.java, "consumed")
    }
}
