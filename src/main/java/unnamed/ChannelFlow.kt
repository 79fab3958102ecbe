/*
 * A flow that also accepts values, by offer or by suspending emit, and can be closed.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface ChannelFlow<T> : Flow<T>, ValueEmitter<T> {

     fun offerValue(value: T): Boolean

    fun getValueFlow(): ValueState

    fun closeChannel()

    override suspend fun emit(value: T)
}
