/*
 * Immutable holder that groups a buffer capacity, a coroutine context, an overflow policy and the
 * CollectableFlow channel.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

public class ChannelConfig<T>(
    public val capacity: Int,
    public val context: CoroutineContext,
    public val onBufferOverflow: BufferOverflow,
    public val channel: CollectableFlow<T>
)
