/*
 * Channel-backed flow that keeps a suspending block receiving a send scope, and hands context,
 * capacity and overflow policy to the base ChannelFlow.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow

open class BlockChannelFlow<T>(
  @JvmField val block: Function2<SendScope<in T>, Continuation<in Unit>, Any?>,
  context: CoroutineContext,
  capacity: Int,
  onBufferOverflow: BufferOverflow
) :
  kotlinx.coroutines.flow.internal.ChannelFlow<T>(context, capacity, onBufferOverflow) {

  /**
   * The block's description is placed before the base description.
   */
  override fun toString(): String = "block[$block] -> ${super.toString()}"
}
